/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

public final class LocalField {
    public static final LocalField FIELD_STEPS = new LocalField("steps", Field.FORMAT_INT32);

    private final String name;
    private final int format;

    public LocalField(String name, int format) { this.name = name; this.format = format; }
    public String getName() { return name; }
    public int getFormat() { return format; }
}
