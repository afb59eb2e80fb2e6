/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

public final class FitnessActivities {
    public static final String UNKNOWN = "unknown";
    public static final String STILL = "still";
    public static final String WALKING = "walking";
    public static final String RUNNING = "running";
    public static final String SLEEP = "sleep";
    private static final String[] NAMES = {"in_vehicle", "biking", "on_foot", STILL, UNKNOWN, "tilting", "", WALKING, RUNNING};

    private FitnessActivities() {}
    public static String getName(int activity) { return activity >= 0 && activity < NAMES.length ? NAMES[activity] : UNKNOWN; }
}
