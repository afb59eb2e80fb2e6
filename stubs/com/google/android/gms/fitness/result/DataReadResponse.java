/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import java.util.ArrayList;
import java.util.List;

public class DataReadResponse {
    private final List<Bucket> buckets = new ArrayList<>();
    private final List<DataSet> dataSets = new ArrayList<>();

    public DataReadResponse(DataReadRequest request) {
        for (DataType dataType : request.getDataTypes()) dataSets.add(new DataSet(dataType));
    }
    public List<Bucket> getBuckets() { return buckets; }
    public List<DataSet> getDataSets() { return dataSets; }
    public DataSet getDataSet(DataType dataType) {
        for (DataSet dataSet : dataSets) if (dataSet.getDataType() == dataType) return dataSet;
        return new DataSet(dataType);
    }
}
