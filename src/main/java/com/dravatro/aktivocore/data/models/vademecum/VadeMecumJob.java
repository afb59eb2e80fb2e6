/*
 * Describes one vade mecum job in typed form: identifiers for the job, its user and its company, a
 * job type and a status as enums, and start and end times as threeten LocalDateTime values. It
 * mirrors the String fields of VadeMecumJobSchema, and its enums offer safeValueOf, which falls
 * back to Unknown. Every field can be changed through its setter and none is validated, so any of
 * them may be null.
 */
package com.dravatro.aktivocore.data.models.vademecum;

import org.threeten.bp.LocalDateTime;

public class VadeMecumJob {
    private String _id;
    private String user;
    private String companyId;
    private VadeMecumJobTypeEnum jobType;
    private VadeMecumJobStatusEnum status;
    /**
     * Start and end dates are held as LocalDateTime values. The getters return the stored
     * references, not copies.
     */
    private LocalDateTime startDate;
    private LocalDateTime endDate;

    /**
     * Stores each argument as given. Nothing here checks for null or that startDate comes before
     * endDate, so callers must pass consistent values.
     */
    public VadeMecumJob(String _id, String user, String companyId, VadeMecumJobTypeEnum jobType, VadeMecumJobStatusEnum status, LocalDateTime startDate, LocalDateTime endDate) {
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

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public VadeMecumJobTypeEnum getJobType() {
        return jobType;
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public VadeMecumJobStatusEnum getStatus() {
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

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    public void setJobType(VadeMecumJobTypeEnum jobType) {
        this.jobType = jobType;
    }

    public void setStartDate(LocalDateTime startDate) {
        this.startDate = startDate;
    }

    public void setStatus(VadeMecumJobStatusEnum status) {
        this.status = status;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
