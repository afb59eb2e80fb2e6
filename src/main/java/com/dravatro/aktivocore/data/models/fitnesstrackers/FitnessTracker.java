/*
 * Pairs a tracker platform with its connection state. The platform is fixed at construction, while
 * the state can be replaced later through the setter.
 */
package com.dravatro.aktivocore.data.models.fitnesstrackers;

/**
 * A fitness tracker platform the member can connect, and whether it is connected.
 */
public class FitnessTracker {

    public enum Platform {
        FITBIT,
        GARMIN,
        GFITCLOUD,
        OURARING
    }

    private final Platform platform;
    private FitnessTrackerConnectionState connectionState;

    public FitnessTracker(Platform platform, FitnessTrackerConnectionState connectionState) {
        this.platform = platform;
        this.connectionState = connectionState;
    }

    public Platform getPlatform() {
        return platform;
    }

    public FitnessTrackerConnectionState getConnectionState() {
        return connectionState;
    }

    /**
     * The setter's name differs from the getter's. It overwrites the state with any value, null
     * included, since nothing checks it.
     */
    public void setFitnessTrackerConnectionState(FitnessTrackerConnectionState connectionState) {
        this.connectionState = connectionState;
    }
}
