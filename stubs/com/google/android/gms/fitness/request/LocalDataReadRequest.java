/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.LocalDataType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LocalDataReadRequest {
    private final List<LocalDataType> dataTypes;

    private LocalDataReadRequest(List<LocalDataType> dataTypes) { this.dataTypes = dataTypes; }
    public List<LocalDataType> getDataTypes() { return dataTypes; }

    public static final class Builder {
        private final List<LocalDataType> dataTypes = new ArrayList<>();
        public Builder aggregate(LocalDataType dataType) { dataTypes.add(dataType); return this; }
        public Builder read(LocalDataType dataType) { dataTypes.add(dataType); return this; }
        public Builder bucketByTime(int duration, TimeUnit unit) { return this; }
        public Builder setTimeRange(long start, long end, TimeUnit unit) { return this; }
        public LocalDataReadRequest build() { return new LocalDataReadRequest(dataTypes); }
    }
}
