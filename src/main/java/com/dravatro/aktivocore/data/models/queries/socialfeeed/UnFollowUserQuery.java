/*
 * Carries the two member ids of an unfollow request, the same pair that ReportUserQuery uses,
 * without a category or message.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

public class UnFollowUserQuery {
    private String memberId;
    private String actionTakenMemberId;

    /**
     * Both ids are stored as given; equal or null ids are not rejected.
     */
    public UnFollowUserQuery(String memberId, String actionTakenMemberId) {
        this.memberId = memberId;
        this.actionTakenMemberId = actionTakenMemberId;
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
}
