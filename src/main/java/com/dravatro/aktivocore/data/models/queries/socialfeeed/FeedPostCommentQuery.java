/*
 * Holds a user id, a feed post id and comment text, and the constructor turns a missing comment
 * into an empty string.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

public class FeedPostCommentQuery {
    private String userId;
    private String feedId;
    private String comment = "";

    public FeedPostCommentQuery(String userId, String feedId, String comment){
        this.userId = userId;
        this.feedId = feedId;
        // Null and empty both become "", so getComment returns non-null right after construction.
        // setComment stores its argument as is, so it can bring back a null.
        this.comment = comment == null || comment.isEmpty() ? "" : comment;
    }

    public String getComment() {
        return comment;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getUserId() {
        return userId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
