/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

public final class LocalValue {
    private final int value;

    public LocalValue(int value) { this.value = value; }
    public int asInt() { return value; }
    public float asFloat() { return value; }
    @Override public String toString() { return String.valueOf(value); }
}
