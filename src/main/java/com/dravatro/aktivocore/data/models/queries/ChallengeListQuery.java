/*
 * Pairs a user id with a flag that chooses between ended and not-ended challenges; isEnded reads
 * the flag and setEnded writes it, following bean naming for a boolean.
 */
package com.dravatro.aktivocore.data.models.queries;

public class ChallengeListQuery {
    private String userId;
    private boolean isEnded;

    public ChallengeListQuery(String userId, boolean isEnded) {
        this.userId = userId;
        this.isEnded = isEnded;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnded() {
        return isEnded;
    }

    public void setEnded(boolean ended) {
        isEnded = ended;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
