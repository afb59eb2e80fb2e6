/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {
    private final String name;
    private final String identifier;
    private final String description;
    private final String activity;
    private final String appPackageName;
    private final long startMillis;
    private final long endMillis;
    private final long activeMillis;

    /**
     * One public constructor takes every property here; the library builds sessions through
     * Session.Builder instead.
     */
    public Session(String name, String identifier, String description, String activity, String appPackageName, long startMillis, long endMillis, long activeMillis) {
        this.name = name; this.identifier = identifier; this.description = description; this.activity = activity;
        this.appPackageName = appPackageName; this.startMillis = startMillis; this.endMillis = endMillis; this.activeMillis = activeMillis;
    }
    public String getName() { return name; }
    public String getIdentifier() { return identifier; }
    public String getDescription() { return description; }
    public String getActivity() { return activity; }
    public String getAppPackageName() { return appPackageName; }
    public long getStartTime(TimeUnit unit) { return unit.convert(startMillis, TimeUnit.MILLISECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endMillis, TimeUnit.MILLISECONDS); }
    public long getActiveTime(TimeUnit unit) { return unit.convert(activeMillis, TimeUnit.MILLISECONDS); }
}
