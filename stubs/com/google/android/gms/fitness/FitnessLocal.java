/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness;

import android.content.Context;

public final class FitnessLocal {
    private FitnessLocal() {}
    public static LocalRecordingClient getLocalRecordingClient(Context context) { return new LocalRecordingClient(); }
}
