/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.LocalBucket;
import com.google.android.gms.fitness.data.LocalDataSet;
import java.util.ArrayList;
import java.util.List;

public class LocalDataReadResponse {
    private final List<LocalBucket> buckets = new ArrayList<>();
    private final List<LocalDataSet> dataSets = new ArrayList<>();

    public List<LocalBucket> getBuckets() { return buckets; }
    public List<LocalDataSet> getDataSets() { return dataSets; }
}
