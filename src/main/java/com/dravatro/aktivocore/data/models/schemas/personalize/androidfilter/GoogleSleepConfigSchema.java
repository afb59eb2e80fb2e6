/*
 * Wraps a single nullable Boolean flag read from the JSON key googleSleepEnabled.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter;

import com.google.gson.annotations.SerializedName;

public class GoogleSleepConfigSchema {

    /**
     * Because it is boxed, the flag has three states: true, false, or null when the key is absent.
     */
    @SerializedName("googleSleepEnabled")
    Boolean googleSleepEnabled;

    public GoogleSleepConfigSchema(Boolean googleSleepEnabled) {
        this.googleSleepEnabled = googleSleepEnabled;
    }

    public Boolean getGoogleSleepEnabled() {
        return googleSleepEnabled;
    }

    public void setGoogleSleepEnabled(Boolean googleSleepEnabled) {
        this.googleSleepEnabled = googleSleepEnabled;
    }
}
