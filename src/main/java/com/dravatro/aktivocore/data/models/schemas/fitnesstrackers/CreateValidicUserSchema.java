/*
 * Holds three URL strings: an auth URL plus success and error URLs, set through the constructor or
 * the setters.
 */
package com.dravatro.aktivocore.data.models.schemas.fitnesstrackers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateValidicUserSchema {
  /**
   * The Java field authUrl maps to the JSON key confirmUrl, so getAuthUrl returns the confirmUrl
   * value.
   */
  @Expose
  @SerializedName("confirmUrl")
  private String authUrl;
  @SerializedName("successUrl")
  private String successUrl;
  @SerializedName("errorUrl")
  private String errorUrl;

  public CreateValidicUserSchema(String authUrl, String successUrl, String errorUrl) {
    this.authUrl = authUrl;
    this.successUrl = successUrl;
    this.errorUrl = errorUrl;
  }

  public String getAuthUrl() {
    return authUrl;
  }

  public String getErrorUrl() {
    return errorUrl;
  }

  public String getSuccessUrl() {
    return successUrl;
  }

  public void setAuthUrl(String authUrl) {
    this.authUrl = authUrl;
  }

  public void setErrorUrl(String errorUrl) {
    this.errorUrl = errorUrl;
  }

  public void setSuccessUrl(String successUrl) {
    this.successUrl = successUrl;
  }
}
