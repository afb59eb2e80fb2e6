/*
 * Carries one comment on a feed item as eight strings and lets Android pass it between components
 * in a Parcel. The Parcel constructor and writeToParcel must agree on field order. That order
 * follows the main constructor's parameters, commentId first and the comment text last, rather
 * than the alphabetical field declarations. The CREATOR hands each parcel to that constructor, and
 * Feed rebuilds its list of comments through it.
 */
package com.dravatro.aktivocore.data.models.feed;

import android.os.Parcel;
import android.os.Parcelable;

public class Comment implements Parcelable {

    private String comment;
    private String commentId;
    private String createdAt;
    private String feedId;
    private String feedbackType;
    private String photoUrl;
    private String userId;
    private String username;

    public Comment(String commentId, String userId, String username, String photoUrl, String feedId, String feedbackType, String createdAt, String comment) {
        this.commentId = commentId;
        this.userId = userId;
        this.username = username;
        this.photoUrl = photoUrl;
        this.feedId = feedId;
        this.feedbackType = feedbackType;
        this.createdAt = createdAt;
        this.comment = comment;
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them. Because every field
     * is a string, a mismatch would not fail but would silently swap values, for example putting
     * the user id into commentId.
     */
    public Comment(Parcel in) {
        commentId = in.readString();
        userId = in.readString();
        username = in.readString();
        photoUrl = in.readString();
        feedId = in.readString();
        feedbackType = in.readString();
        createdAt = in.readString();
        comment = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and called CREATOR.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    public String getComment() {
        return comment;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }


    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings survive the round trip, since writeString and readString both carry null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(commentId);
        parcel.writeString(userId);
        parcel.writeString(username);
        parcel.writeString(photoUrl);
        parcel.writeString(feedId);
        parcel.writeString(feedbackType);
        parcel.writeString(createdAt);
        parcel.writeString(comment);
    }
}
