/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.LocalDataType;
import com.google.android.gms.fitness.request.LocalDataReadRequest;
import com.google.android.gms.fitness.result.LocalDataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LocalRecordingClient {
    public Task<Void> subscribe(LocalDataType dataType) { return Tasks.forResult(null); }
    public Task<Void> unsubscribe(LocalDataType dataType) { return Tasks.forResult(null); }
    public Task<LocalDataReadResponse> readData(LocalDataReadRequest request) { return Tasks.forResult(new LocalDataReadResponse()); }
}
