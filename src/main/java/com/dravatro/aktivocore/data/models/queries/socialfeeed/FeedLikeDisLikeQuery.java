/*
 * Holds the user id, feed id and FeedStatusEnum status sent with a like or dislike request; all
 * three are set in the constructor and can be replaced through setters.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

import com.dravatro.aktivocore.data.models.feed.enums.FeedStatusEnum;

public class FeedLikeDisLikeQuery {
    private String userId;
    private String feedId;
    /**
     * Stored as given; a null status is not rejected here.
     */
    private FeedStatusEnum status;

    public FeedLikeDisLikeQuery(String userId, String feedId, FeedStatusEnum status) {
        this.userId = userId;
        this.feedId = feedId;
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public FeedStatusEnum getStatus() {
        return status;
    }

    public void setStatus(FeedStatusEnum status) {
        this.status = status;
    }
}
