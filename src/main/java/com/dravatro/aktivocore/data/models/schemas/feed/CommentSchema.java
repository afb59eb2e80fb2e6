/*
 * Holds one comment on a feed post as Gson reads it, mapping keys such as "social_id" to
 * socialFeedId and "member_id" to userId; all values, including created_at, stay as strings.
 */
package com.dravatro.aktivocore.data.models.schemas.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The fields have package access, so other classes in this package can read and write them without
 * the accessors.
 */
public class CommentSchema {
    /**
     * The key is the all-lowercase "feedbacktype", unlike the camelCase field, so renaming the
     * field must keep this annotation value.
     */
    @SerializedName("feedbacktype")
    String feedbackType;
    @SerializedName("name")
    String name;
    @SerializedName("photo")
    String photo;
    @SerializedName("_id")
    String id;
    @SerializedName("social_id")
    String socialFeedId;
    @SerializedName("member_id")
    String userId;
    @SerializedName("created_at")
    String createdAt;
    @SerializedName("comment")
    String comment;

    /**
     * The parameters run id, userId, name, photo, socialFeedId, feedbackType, createdAt, comment.
     * This is not the field order, so positional calls must follow this list.
     */
    public CommentSchema(String id, String userId, String name, String photo, String socialFeedId, String feedbackType, String createdAt, String comment) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.photo = photo;
        this.socialFeedId = socialFeedId;
        this.feedbackType = feedbackType;
        this.createdAt = createdAt;
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSocialFeedId() {
        return socialFeedId;
    }

    public String getUserId() {
        return userId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSocialFeedId(String socialFeedId) {
        this.socialFeedId = socialFeedId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
