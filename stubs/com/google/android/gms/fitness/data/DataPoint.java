/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType dataType;
    private final long startNanos;
    private final long endNanos;
    private final Map<String, Value> values = new HashMap<>();
    private DataSource dataSource;

    public DataPoint(DataType dataType, long startNanos, long endNanos) {
        this.dataType = dataType; this.startNanos = startNanos; this.endNanos = endNanos;
    }
    public DataType getDataType() { return dataType; }
    /**
     * dataSource is never assigned in this stub, so both source getters return null, unlike the
     * library's points, which carry their data source.
     */
    public DataSource getDataSource() { return dataSource; }
    public DataSource getOriginalDataSource() { return dataSource; }
    public long getStartTime(TimeUnit unit) { return unit.convert(startNanos, TimeUnit.NANOSECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endNanos, TimeUnit.NANOSECONDS); }
    public long getTimestamp(TimeUnit unit) { return getEndTime(unit); }
    /**
     * A field outside the data type still gets a fresh, unset holder stored under its name here;
     * the library throws for such a field.
     */
    public Value getValue(Field field) {
        Value value = values.get(field.getName());
        if (value == null) {
            value = new Value(field.getFormat());
            values.put(field.getName(), value);
        }
        return value;
    }
}
