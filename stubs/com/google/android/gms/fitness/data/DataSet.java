/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    private final DataType dataType;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    public DataSet(DataType dataType) { this.dataType = dataType; }
    public DataType getDataType() { return dataType; }
    public List<DataPoint> getDataPoints() { return dataPoints; }
    public boolean isEmpty() { return dataPoints.isEmpty(); }
}
