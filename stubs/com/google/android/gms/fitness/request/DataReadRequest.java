/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final List<DataType> dataTypes;
    private final long startMillis;
    private final long endMillis;

    private DataReadRequest(Builder b) { dataTypes = b.dataTypes; startMillis = b.startMillis; endMillis = b.endMillis; }
    public List<DataType> getDataTypes() { return dataTypes; }
    public long getStartTime(TimeUnit unit) { return unit.convert(startMillis, TimeUnit.MILLISECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endMillis, TimeUnit.MILLISECONDS); }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private long startMillis;
        private long endMillis;
        public Builder aggregate(DataType dataType) { dataTypes.add(dataType); return this; }
        public Builder aggregate(DataSource dataSource) { dataTypes.add(dataSource.getDataType()); return this; }
        public Builder aggregate(DataType dataType, DataType outputType) { dataTypes.add(outputType); return this; }
        public Builder aggregate(DataSource dataSource, DataType outputType) { dataTypes.add(outputType); return this; }
        public Builder read(DataType dataType) { dataTypes.add(dataType); return this; }
        public Builder read(DataSource dataSource) { dataTypes.add(dataSource.getDataType()); return this; }
        /**
         * This stub ignores all bucketing arguments and server queries, so the built request keeps
         * no bucket settings; the library records them and groups its results into buckets.
         */
        public Builder bucketByTime(int duration, TimeUnit unit) { return this; }
        public Builder bucketByActivitySegment(int minDuration, TimeUnit unit) { return this; }
        public Builder bucketByActivityType(int minDuration, TimeUnit unit) { return this; }
        public Builder enableServerQueries() { return this; }
        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start); endMillis = unit.toMillis(end); return this;
        }
        public DataReadRequest build() { return new DataReadRequest(this); }
    }
}
