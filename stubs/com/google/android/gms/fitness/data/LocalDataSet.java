/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class LocalDataSet {
    private final LocalDataType dataType;
    private final List<LocalDataPoint> dataPoints = new ArrayList<>();

    public LocalDataSet(LocalDataType dataType) { this.dataType = dataType; }
    public LocalDataType getDataType() { return dataType; }
    public List<LocalDataPoint> getDataPoints() { return dataPoints; }
    public boolean isEmpty() { return dataPoints.isEmpty(); }
}
