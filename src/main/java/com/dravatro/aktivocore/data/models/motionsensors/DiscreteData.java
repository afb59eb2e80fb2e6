/*
 * Snapshot of discrete device readings, six string states plus light, proximity, battery level and
 * brightness as floats, serialized by Gson under the keys in its annotations. The full constructor
 * turns NaN or infinite floats into 0, while setters and Gson store values unchanged. A separate
 * static currentAppState is shared across all instances and is normalized by getCurrentAppState
 * into one of the three state constants.
 */
package com.dravatro.aktivocore.data.models.motionsensors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscreteData {
    public static final String STATE_ACTIVE = "ACTIVE";
    public static final String STATE_INACTIVE = "INACTIVE";
    public static final String STATE_BACKGROUND = "BACKGROUND";

    /**
     * Static, so one value is shared by every instance and Gson skips it by default; any value
     * other than ACTIVE or INACTIVE, including this initial one, reads back as BACKGROUND.
     */
    public static String currentAppState = "";
    @Expose
    @SerializedName("appstate")
    private String appState;
    @Expose
    @SerializedName("batteryPlugged")
    private String batteryPlugged;
    @Expose
    @SerializedName("batteryState")
    private String batteryState;
    @Expose
    @SerializedName("ringerMode")
    private String ringerMode;
    @Expose
    @SerializedName("connectivityState")
    private String connectivityState;
    @Expose
    @SerializedName("screenState")
    private String screenState;
    @Expose
    @SerializedName("light")
    private float light;
    @Expose
    @SerializedName("proximity")
    private float proximity;
    @Expose
    @SerializedName("batteryLevel")
    private float batteryLevel;
    @Expose
    @SerializedName("brightness")
    private float brightness;

    public DiscreteData() {
    }

    public DiscreteData(String appState, String batteryPlugged, String batteryState, String ringerMode,
                        String connectivityState, String screenState, float light, float proximity, float batteryLevel, float brightness) {
        this.appState = appState;
        this.batteryPlugged = batteryPlugged;
        this.batteryState = batteryState;
        this.ringerMode = ringerMode;
        this.connectivityState = connectivityState;
        this.screenState = screenState;

        // Gson rejects NaN and infinite numbers by default, so each such reading is stored as 0,
        // e.g. a NaN light reading is sent as 0.0.
        this.light = isInvalid(light) ? 0f : light;
        this.proximity = isInvalid(proximity) ? 0f : proximity;
        this.batteryLevel = isInvalid(batteryLevel) ? 0f : batteryLevel;
        this.brightness = isInvalid(brightness) ? 0f : brightness;
    }

    private boolean isInvalid(float value) {
        return Float.isNaN(value) || Float.isInfinite(value);
    }

    public String getAppState() {
        return appState;
    }

    public float getBatteryLevel() {
        return batteryLevel;
    }

    public String getBatteryPlugged() {
        return batteryPlugged;
    }

    public String getBatteryState() {
        return batteryState;
    }

    public float getBrightness() {
        return brightness;
    }

    public String getConnectivityState() {
        return connectivityState;
    }

    /**
     * Reads the static currentAppState, not this instance's appState; matching is case-sensitive,
     * so "active" returns BACKGROUND, and a null value would make the string switch throw
     * NullPointerException.
     */
    public String getCurrentAppState() {
        switch (currentAppState) {
            case STATE_ACTIVE:
                return STATE_ACTIVE;
            case STATE_INACTIVE:
                return STATE_INACTIVE;
            case STATE_BACKGROUND:
            default:
                return STATE_BACKGROUND;
        }
    }

    public float getLight() {
        return light;
    }

    public float getProximity() {
        return proximity;
    }

    public String getRingerMode() {
        return ringerMode;
    }

    public String getScreenState() {
        return screenState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    /**
     * Setters store values as given, so unlike the full constructor they keep NaN or infinity.
     */
    public void setBatteryLevel(float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBatteryPlugged(String batteryPlugged) {
        this.batteryPlugged = batteryPlugged;
    }

    public void setBatteryState(String batteryState) {
        this.batteryState = batteryState;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setConnectivityState(String connectivityState) {
        this.connectivityState = connectivityState;
    }

    public void setLight(float light) {
        this.light = light;
    }

    public void setProximity(float proximity) {
        this.proximity = proximity;
    }

    public void setRingerMode(String ringerMode) {
        this.ringerMode = ringerMode;
    }

    public void setScreenState(String screenState) {
        this.screenState = screenState;
    }
}
