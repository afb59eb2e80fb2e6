package com.dravatro.aktivocore.data.models.googlefit;

/**
 * One key/value note about where synced Google Fit data came from.
 */
public class FitDataAnnotation {
    private String key;
    private String value;

    public FitDataAnnotation(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
