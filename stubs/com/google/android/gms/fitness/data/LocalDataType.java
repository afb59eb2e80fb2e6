/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.List;

public final class LocalDataType {
    public static final LocalDataType TYPE_STEP_COUNT_DELTA = new LocalDataType("com.google.step_count.delta", LocalField.FIELD_STEPS);

    private final String name;
    private final List<LocalField> fields;

    public LocalDataType(String name, LocalField... fields) { this.name = name; this.fields = Arrays.asList(fields); }
    public String getName() { return name; }
    public List<LocalField> getFields() { return fields; }
}
