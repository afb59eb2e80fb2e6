/*
 * Asks for one page of a user's social feed by page number, rather than by the skip/limit or
 * offset pairs used by the leaderboard and notification queries.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

public class SocialFeedQuery {
    private String userId;
    private int pageNumber;

    public SocialFeedQuery(String userId, int pageNumber) {
        this.userId = userId;
        this.pageNumber = pageNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
