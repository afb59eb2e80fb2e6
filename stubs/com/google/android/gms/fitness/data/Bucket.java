/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class Bucket {
    private final long startMillis;
    private final long endMillis;
    private final String activity;
    private final List<DataSet> dataSets = new ArrayList<>();

    public Bucket(long startMillis, long endMillis, String activity) { this.startMillis = startMillis; this.endMillis = endMillis; this.activity = activity; }
    public long getStartTime(TimeUnit unit) { return unit.convert(startMillis, TimeUnit.MILLISECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endMillis, TimeUnit.MILLISECONDS); }
    public String getActivity() { return activity; }
    public List<DataSet> getDataSets() { return dataSets; }
    public DataSet getDataSet(DataType dataType) {
        for (DataSet dataSet : dataSets) if (dataSet.getDataType() == dataType) return dataSet;
        return null;
    }
}
