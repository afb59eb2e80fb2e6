/*
 * Names the one feed post whose details are wanted, by its id, in the same shape as
 * DeleteFeedQuery.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

public class FeedDetailsQuery {
    private String feedId;

    public FeedDetailsQuery(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
