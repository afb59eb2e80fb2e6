/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class LocalDataPoint {
    private final LocalDataType dataType;
    private final long startNanos;
    private final long endNanos;
    private final Map<String, LocalValue> values = new HashMap<>();

    public LocalDataPoint(LocalDataType dataType, long startNanos, long endNanos) {
        this.dataType = dataType; this.startNanos = startNanos; this.endNanos = endNanos;
    }
    public LocalDataType getDataType() { return dataType; }
    public long getStartTime(TimeUnit unit) { return unit.convert(startNanos, TimeUnit.NANOSECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endNanos, TimeUnit.NANOSECONDS); }
    public LocalValue getValue(LocalField field) {
        LocalValue value = field == null ? null : values.get(field.getName());
        return value != null ? value : new LocalValue(0);
    }
}
