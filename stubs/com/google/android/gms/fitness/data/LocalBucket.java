/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LocalBucket {
    private final long startNanos;
    private final long endNanos;
    private final List<LocalDataSet> dataSets = new ArrayList<>();

    public LocalBucket(long startNanos, long endNanos) { this.startNanos = startNanos; this.endNanos = endNanos; }
    public long getStartTime(TimeUnit unit) { return unit.convert(startNanos, TimeUnit.NANOSECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endNanos, TimeUnit.NANOSECONDS); }
    public List<LocalDataSet> getDataSets() { return dataSets; }
}
