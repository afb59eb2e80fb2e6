/*
 * Groups the arrays of likes and comments attached to a feed item. Either array is null if the
 * JSON omits it.
 */
package com.dravatro.aktivocore.data.models.schemas.feed.response;

public class FeedEmbeddedResponse {
    /**
     * The field names are the JSON keys likes and comments, since no annotation renames them.
     */
    private FeedLikeResponse[] likes;

    private FeedCommentResponse[] comments;

    public FeedCommentResponse[] getComments() {
        return comments;
    }

    public FeedLikeResponse[] getLikes() {
        return likes;
    }

    public void setComments(FeedCommentResponse[] comments) {
        this.comments = comments;
    }

    public void setLikes(FeedLikeResponse[] likes) {
        this.likes = likes;
    }

    @Override
    public String toString() {
        return "ClassPojo [likes = " + likes + ", comments = " + comments + "]";
    }
}
