/*
 * Holds one post in the social feed as Gson reads it: author fields, caption, timestamp, and
 * nested lists of likes, comments and social media entries. The counts arrive as strings under
 * their own keys and are stored separately from the lists. Nothing here keeps likesCount equal to
 * the size of likesList, or commentsCount equal to the size of comments.
 */
package com.dravatro.aktivocore.data.models.schemas.feed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeedSchema {
    /**
     * The fields have package access and Gson sets them by reflection. Each annotation value is
     * the JSON key, so renaming a field while keeping its annotation leaves the JSON key
     * unchanged.
     */
    @SerializedName("_id")
    String id;
    @SerializedName("caption_title")
    String captionTitle;
    @SerializedName("member_id")
    String memberId;
    @SerializedName("name")
    String name;
    @SerializedName("photo")
    String photo;
    @SerializedName("department")
    String department;
    @SerializedName("created_at")
    String createdAt;
    /**
     * If the key is absent, this list stays null rather than empty, and the same holds for
     * comments and social_media, so callers that iterate them must check for null first.
     */
    @SerializedName("likes")
    ArrayList<LikeSchema> likesList;
    /**
     * Kept as the string received; any arithmetic on it needs parsing, which fails on non-numeric
     * text.
     */
    @SerializedName("likes_count")
    String likesCount;
    @SerializedName("comments")
    ArrayList<CommentSchema> comments;
    @SerializedName("comments_count")
    String commentsCount;
    @SerializedName("social_media")
    ArrayList<SocialMediaSchema> socialMedia;

    /**
     * Stores the given lists themselves, so later changes by the caller are visible through the
     * getters.
     */
    public FeedSchema(String id, String captionTitle, String memberId, String name, String photo, String department, String createdAt, ArrayList<LikeSchema> likesList, String likesCount, ArrayList<CommentSchema> comments, String commentsCount, ArrayList<SocialMediaSchema> socialMedia) {
        this.id = id;
        this.captionTitle = captionTitle;
        this.memberId = memberId;
        this.name = name;
        this.photo = photo;
        this.department = department;
        this.createdAt = createdAt;
        this.likesList = likesList;
        this.likesCount = likesCount;
        this.comments = comments;
        this.commentsCount = commentsCount;
        this.socialMedia = socialMedia;
    }

    public String getCaptionTitle() {
        return captionTitle;
    }

    public ArrayList<CommentSchema> getComments() {
        return comments;
    }

    public String getCommentsCount() {
        return commentsCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDepartment() {
        return department;
    }

    public String getId() {
        return id;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public ArrayList<LikeSchema> getLikesList() {
        return likesList;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public ArrayList<SocialMediaSchema> getSocialMedia() {
        return socialMedia;
    }

    public void setCaptionTitle(String captionTitle) {
        this.captionTitle = captionTitle;
    }

    public void setComments(ArrayList<CommentSchema> comments) {
        this.comments = comments;
    }

    public void setCommentsCount(String commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }

    public void setLikesList(ArrayList<LikeSchema> likesList) {
        this.likesList = likesList;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSocialMedia(ArrayList<SocialMediaSchema> socialMedia) {
        this.socialMedia = socialMedia;
    }
}
