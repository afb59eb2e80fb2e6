/*
 * Names the one feed post to delete by its id; no user id is sent with it.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

public class DeleteFeedQuery {
    private String feedId;

    public DeleteFeedQuery(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
