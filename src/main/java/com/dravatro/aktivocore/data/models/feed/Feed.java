/*
 * Models one post in a social feed, with its author details, like and comment counts, its comments
 * and its attached media, and lets it travel through an Android Parcel. Comment and SocialMedia
 * supply the CREATORs that rebuild the nested lists, so a Feed round trip also depends on their
 * parcel code. The counts are stored as given. Nothing here keeps commentCount equal to the size
 * of commentList or updates likesCount when hasUserLiked changes.
 */
package com.dravatro.aktivocore.data.models.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravatro.aktivocore.data.models.feed.enums.MediaTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class Feed implements Parcelable {
    private String captionTitle;
    private int commentCount;
    private List<Comment> commentList;
    private String createdAt;
    private boolean hasUserLiked;
    private int likesCount;
    private MediaTypeEnum mediaType;
    private String postId;
    private String postUserDepartment;
    private String postUserId;
    private String postUserImageUrl;
    private String postUsername;
    private List<SocialMedia> socialMedia;

    /**
     * The caption, user and datetime parameters are stored in captionTitle, the postUser fields
     * and createdAt. The lists are stored by reference, so later changes to the caller's lists
     * show through this object.
     */
    public Feed(String postId, String caption, String userId, String userName, String userImageUrl,
                String userDepartment, String postDatetime, boolean hasUserLiked, int likesCount,
                int commentCount, List<Comment> commentList, List<SocialMedia> socialMedia,
                MediaTypeEnum mediaType) {
        this.postId = postId;
        this.captionTitle = caption;
        this.postUserId = userId;
        this.postUsername = userName;
        this.postUserImageUrl = userImageUrl;
        this.postUserDepartment = userDepartment;
        this.createdAt = postDatetime;
        this.hasUserLiked = hasUserLiked;
        this.likesCount = likesCount;
        this.commentCount = commentCount;
        this.commentList = commentList;
        this.socialMedia = socialMedia;
        this.mediaType = mediaType;
    }

    /**
     * Must read in the same order writeToParcel writes. A null list written by writeTypedList
     * comes back as null from createTypedArrayList, and a non-null list comes back as a new
     * ArrayList.
     */
    public Feed(Parcel in) {
        postId = in.readString();
        captionTitle = in.readString();
        postUserId = in.readString();
        postUsername = in.readString();
        postUserImageUrl = in.readString();
        postUserDepartment = in.readString();
        createdAt = in.readString();
        // The boolean travels as a byte: 1 for true and 0 for false, and any nonzero byte reads as
        // true.
        hasUserLiked = in.readByte() != 0;
        likesCount = in.readInt();
        commentCount = in.readInt();
        commentList = in.createTypedArrayList(Comment.CREATOR);
        socialMedia = in.createTypedArrayList(SocialMedia.CREATOR);
        // Enum constants are Serializable, so writeSerializable and this cast carry mediaType,
        // including a null value.
        mediaType = (MediaTypeEnum) in.readSerializable();
    }

    /**
     * Android finds this field by its name when rebuilding a Feed from a parcel, so it must keep
     * that name and stay public and static.
     */
    public static final Creator<Feed> CREATOR = new Creator<Feed>() {
        @Override
        public Feed createFromParcel(Parcel in) {
            return new Feed(in);
        }

        @Override
        public Feed[] newArray(int size) {
            return new Feed[size];
        }
    };

    public String getCaptionTitle() {
        return captionTitle;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public MediaTypeEnum getMediaType() {
        return mediaType;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostUserDepartment() {
        return postUserDepartment;
    }

    public String getPostUserId() {
        return postUserId;
    }

    public String getPostUserImageUrl() {
        return postUserImageUrl;
    }

    public String getPostUsername() {
        return postUsername;
    }

    public List<SocialMedia> getSocialMedia() {
        return socialMedia;
    }

    /**
     * A bean-style getter for the hasUserLiked field. It reports the flag as last set, not
     * anything derived from likesCount.
     */
    public boolean isHasUserLiked() {
        return hasUserLiked;
    }


    public void setCaptionTitle(String captionTitle) {
        this.captionTitle = captionTitle;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Takes an ArrayList while the constructor and getter use List, so a caller holding another
     * List type must pass it through the constructor or copy it into an ArrayList.
     */
    public void setCommentList(ArrayList<Comment> commentList) {
        this.commentList = commentList;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHasUserLiked(boolean hasUserLiked) {
        this.hasUserLiked = hasUserLiked;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setMediaType(MediaTypeEnum mediaType) {
        this.mediaType = mediaType;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostUserDepartment(String postUserDepartment) {
        this.postUserDepartment = postUserDepartment;
    }

    public void setPostUserId(String postUserId) {
        this.postUserId = postUserId;
    }

    public void setPostUserImageUrl(String postUserImageUrl) {
        this.postUserImageUrl = postUserImageUrl;
    }

    public void setPostUsername(String postUsername) {
        this.postUsername = postUsername;
    }

    public void setSocialMedia(ArrayList<SocialMedia> socialMedia) {
        this.socialMedia = socialMedia;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Seven strings, then the like flag, the two counts, the two typed lists and the media type. Keep this order
     * in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(postId);
        parcel.writeString(captionTitle);
        parcel.writeString(postUserId);
        parcel.writeString(postUsername);
        parcel.writeString(postUserImageUrl);
        parcel.writeString(postUserDepartment);
        parcel.writeString(createdAt);
        parcel.writeByte((byte) (hasUserLiked ? 1 : 0));
        parcel.writeInt(likesCount);
        parcel.writeInt(commentCount);
        // Each element is written through its own writeToParcel, so the Comment and SocialMedia
        // fields are laid out inline inside this parcel.
        parcel.writeTypedList(commentList);
        parcel.writeTypedList(socialMedia);
        parcel.writeSerializable(mediaType);
    }
}
