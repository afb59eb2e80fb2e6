/*
 * Battery reading made of a state label, a float level and a power-source label, fillable only
 * through the three-argument constructor; the empty constructor leaves the strings null and the
 * level 0.
 */
package com.dravatro.aktivocore.data.models.motionsensors;

public class BatteryState {
    private String state;
    private float batteryLevel;
    private String batteryPowerSource;

    public BatteryState(String state, float batteryLevel, String batteryPowerSource) {
        this.state = state;
        this.batteryLevel = batteryLevel;
        this.batteryPowerSource = batteryPowerSource;
    }

    public BatteryState() {
    }

    public float getBatteryLevel() {
        return batteryLevel;
    }

    public String getBatteryPowerSource() {
        return batteryPowerSource;
    }

    public String getState() {
        return state;
    }
}
