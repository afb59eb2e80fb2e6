/*
 * Holds the user id and the social timeline id for a hide-feed request.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

public class HideFeedQuery {
    private String userId;
    /**
     * This uses socialTimelineId rather than the feedId that DeleteFeedQuery and FeedDetailsQuery
     * carry.
     */
    private String socialTimelineId;

    public HideFeedQuery(String userId, String socialTimelineId) {
        this.userId = userId;
        this.socialTimelineId = socialTimelineId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSocialTimelineId() {
        return socialTimelineId;
    }

    public void setSocialTimelineId(String socialTimelineId) {
        this.socialTimelineId = socialTimelineId;
    }
}
