/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

public final class Value {
    private final int format;
    private float value;
    private boolean set;

    private String stringValue;
    public Value(int format) { this.format = format; }
    public int getFormat() { return format; }
    public boolean isSet() { return set; }
    public int asInt() { return (int) value; }
    public float asFloat() { return value; }
    public String asActivity() { return FitnessActivities.getName(asInt()); }
    public String asString() { return stringValue; }
    public void setString(String v) { stringValue = v; set = true; }
    public void setInt(int v) { value = v; set = true; }
    public void setFloat(float v) { value = v; set = true; }
    @Override public String toString() { return !set ? "unset" : format == Field.FORMAT_INT32 ? String.valueOf(asInt()) : String.valueOf(value); }
}
