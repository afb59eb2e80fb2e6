/*
 * Carries a vade mecum job exactly as the JSON holds it, with every field a String, so Gson can
 * fill it without parsing dates or enum names. The no-argument constructor lets Gson create an
 * instance before setting fields by their serialized keys. The full constructor and the setters
 * allow building one in code.
 */
package com.dravatro.aktivocore.data.models.vademecum.schemas;

import com.google.gson.annotations.SerializedName;

public class VadeMecumJobSchema {
    /**
     * Each key equals its field name, and the annotations keep the JSON keys fixed even if a field
     * is later renamed.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("user")
    private String user;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("jobType")
    private String jobType;
    @SerializedName("status")
    private String status;
    /**
     * Dates stay as raw strings here and must be parsed before they can be used as LocalDateTime
     * values, as VadeMecumJob holds them.
     */
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;

    public VadeMecumJobSchema() {
    }

    public VadeMecumJobSchema(String _id, String user, String companyId, String jobType, String status, String startDate, String endDate) {
        this._id = _id;
        this.user = user;
        this.companyId = companyId;
        this.jobType = jobType;
        this.status = status;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getJobType() {
        return jobType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getUser() {
        return user;
    }

    public String get_id() {
        return _id;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
