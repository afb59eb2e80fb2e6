/*
 * Holds one on/off flag for a sleep feature; the no-argument constructor sets it to true, so an
 * instance built without arguments reads as enabled until it is set false.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter;

public class GoogleSleepConfigs {
  private boolean googleSleepEnabled;

  public GoogleSleepConfigs() {
    this.googleSleepEnabled = true;
  }

  public GoogleSleepConfigs(boolean googleSleepEnabled) {
    this.googleSleepEnabled = googleSleepEnabled;
  }

  public boolean isGoogleSleepEnabled() {
    return googleSleepEnabled;
  }

  public void setGoogleSleepEnabled(boolean googleSleepEnabled) {
    this.googleSleepEnabled = googleSleepEnabled;
  }
}
