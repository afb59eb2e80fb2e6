/*
 * Holds a report against a member: the two member ids, a category from the nested enum and a
 * free-text message.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

public class ReportUserQuery {
    /** What the reported post or member is reported for. */
    public enum ReportCategory {
        /**
         * Only two categories exist, and a caller picks from these constants; adding one changes
         * the set that any switch over this enum must handle.
         */
        InappropriateContent,
        Spam
    }

    private String memberId;
    /**
     * Shares this pair of member ids with UnFollowUserQuery; both are plain strings set in the
     * constructor.
     */
    private String actionTakenMemberId;
    private ReportCategory reportCategory;
    private String reportMessage;

    public ReportUserQuery(String memberId, String actionTakenMemberId, ReportCategory reportCategory, String reportMessage) {
        this.memberId = memberId;
        this.actionTakenMemberId = actionTakenMemberId;
        this.reportCategory = reportCategory;
        this.reportMessage = reportMessage;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getActionTakenMemberId() {
        return actionTakenMemberId;
    }

    public void setActionTakenMemberId(String actionTakenMemberId) {
        this.actionTakenMemberId = actionTakenMemberId;
    }

    public ReportCategory getReportCategory() {
        return reportCategory;
    }

    public void setReportCategory(ReportCategory reportCategory) {
        this.reportCategory = reportCategory;
    }

    public String getReportMessage() {
        return reportMessage;
    }

    public void setReportMessage(String reportMessage) {
        this.reportMessage = reportMessage;
    }
}
