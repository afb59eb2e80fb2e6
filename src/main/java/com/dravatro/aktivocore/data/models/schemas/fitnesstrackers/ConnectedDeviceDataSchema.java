/*
 * Holds device-connection settings exchanged as JSON. These are company, department and team ids,
 * a language, flags for history fetching and captured age/gender, two policy-acceptance flags, and
 * two lists of ConnectedTrackerSchema entries. All state is read and written only through getters
 * and setters.
 */
package com.dravatro.aktivocore.data.models.schemas.fitnesstrackers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectedDeviceDataSchema {
  @Expose
  @SerializedName("ageGenderCaptured")
  private boolean ageGenderCaptured;
  @Expose
  @SerializedName("companyId")
  private String companyId;
  @Expose
  @SerializedName("departmentIds")
  private List<String> departmentIds;
  @Expose
  @SerializedName("fetchHistory")
  private boolean fetchHistory;
  @Expose
  @SerializedName("fitnessTrackers")
  private List<ConnectedTrackerSchema> fitnessTrackers;
  @Expose
  @SerializedName("language")
  private String language;
  @Expose
  @SerializedName("mobileDevices")
  private List<ConnectedTrackerSchema> mobileDevices;
  @Expose
  @SerializedName("teamIds")
  private List<String> teamIds;
  /**
   * The implicit no-argument constructor lets Gson run these initializers before it fills fields.
   * A JSON object without this key therefore leaves false.
   */
  @Expose
  @SerializedName("privacyPolicyAccepted")
  private boolean privacyPolicyAccepted = false;
  /**
   * Unlike the other flags, this one is a boxed Boolean. An explicit JSON null replaces the
   * default false with null, so getCompetePolicyAccepted can return null, and unboxing that into a
   * boolean throws NullPointerException.
   */
  @Expose
  @SerializedName("competePolicyAccepted")
  private Boolean competePolicyAccepted = false;

  public String getCompanyId() {
    return companyId;
  }

  public Boolean getCompetePolicyAccepted() {
    return competePolicyAccepted;
  }

  public List<String> getDepartmentIds() {
    return departmentIds;
  }

  public List<ConnectedTrackerSchema> getFitnessTrackers() {
    return fitnessTrackers;
  }

  public String getLanguage() {
    return language;
  }

  public List<ConnectedTrackerSchema> getMobileDevices() {
    return mobileDevices;
  }

  public List<String> getTeamIds() {
    return teamIds;
  }

  /**
   * The primitive boolean fields use is-prefixed getters. competePolicyAccepted, being a Boolean,
   * gets a get-prefixed one.
   */
  public boolean isAgeGenderCaptured() {
    return ageGenderCaptured;
  }

  public boolean isFetchHistory() {
    return fetchHistory;
  }

  public boolean isPrivacyPolicyAccepted() {
    return privacyPolicyAccepted;
  }

  public void setAgeGenderCaptured(boolean ageGenderCaptured) {
    this.ageGenderCaptured = ageGenderCaptured;
  }

  public void setCompanyId(String companyId) {
    this.companyId = companyId;
  }

  public void setCompetePolicyAccepted(Boolean competePolicyAccepted) {
    this.competePolicyAccepted = competePolicyAccepted;
  }

  public void setDepartmentIds(List<String> departmentIds) {
    this.departmentIds = departmentIds;
  }

  public void setFetchHistory(boolean fetchHistory) {
    this.fetchHistory = fetchHistory;
  }

  public void setFitnessTrackers(List<ConnectedTrackerSchema> fitnessTrackers) {
    this.fitnessTrackers = fitnessTrackers;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setMobileDevices(List<ConnectedTrackerSchema> mobileDevices) {
    this.mobileDevices = mobileDevices;
  }

  public void setPrivacyPolicyAccepted(boolean privacyPolicyAccepted) {
    this.privacyPolicyAccepted = privacyPolicyAccepted;
  }

  public void setTeamIds(List<String> teamIds) {
    this.teamIds = teamIds;
  }
}
