/*
 * Describes one media attachment of a post. It holds fields for a file and its path and size, and
 * fields for a link preview with URL, image, title, description and host, keyed by its own id and
 * the post id. Feed writes and reads lists of these through CREATOR and writeToParcel, so any
 * change to the parcel layout here also changes what a Feed parcel contains. All fields are
 * mutable through setters and none are validated.
 */
package com.dravatro.aktivocore.data.models.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravatro.aktivocore.data.models.feed.enums.MediaTypeEnum;

public class SocialMedia implements Parcelable{

    private String file, filePath;
    private String linkUrl, linkImage, linkTitle, linkDescription, linkHost;
    private String mediaId, postId;
    private MediaTypeEnum mediaType;
    /**
     * Width and height are plain ints with no unit or range checks; they hold whatever the caller
     * or the parcel supplies.
     */
    private int width, height;

    /**
     * The parameters follow the same order as the parcel layout, which makes the two easy to
     * compare when a field is added.
     */
    public SocialMedia(String mediaId, String postId, MediaTypeEnum mediaType, String file, String filePath,
                       int width, int height, String linkUrl, String linkImage, String linkTitle,
                       String linkDescription, String linkHost) {

        this.mediaId = mediaId;
        this.postId = postId;
        this.mediaType = mediaType;
        this.file = file;
        this.filePath = filePath;
        this.width = width;
        this.height = height;
        this.linkUrl = linkUrl;
        this.linkImage = linkImage;
        this.linkTitle = linkTitle;
        this.linkDescription = linkDescription;
        this.linkHost = linkHost;
    }

    /**
     * Reads in writeToParcel's order: the two ids, the media type, file and path, width and height,
     * then the five link strings. Any change to one side must be made to both.
     */
    public SocialMedia(Parcel in) {
        mediaId = in.readString();
        postId = in.readString();
        // The media type is read as its constant name and mapped back with valueOf. Null stands
        // for no type, and a name that matches no MediaTypeEnum constant makes valueOf throw
        // IllegalArgumentException.
        String type = in.readString();
        mediaType = type == null ? null : MediaTypeEnum.valueOf(type);
        file = in.readString();
        filePath = in.readString();
        width = in.readInt();
        height = in.readInt();
        linkUrl = in.readString();
        linkImage = in.readString();
        linkTitle = in.readString();
        linkDescription = in.readString();
        linkHost = in.readString();
    }

    /**
     * Feed's Parcel constructor passes this to createTypedArrayList, which calls createFromParcel
     * once for each list element.
     */
    public static final Creator<SocialMedia> CREATOR = new Creator<SocialMedia>() {
        @Override
        public SocialMedia createFromParcel(Parcel in) {
            return new SocialMedia(in);
        }

        @Override
        public SocialMedia[] newArray(int size) {
            return new SocialMedia[size];
        }
    };

    public String getFile() {
        return file;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getHeight() {
        return height;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public String getLinkHost() {
        return linkHost;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public MediaTypeEnum getMediaType() {
        return mediaType;
    }

    public String getPostId() {
        return postId;
    }

    public int getWidth() {
        return width;
    }


    public void setFile(String file) {
        this.file = file;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public void setLinkHost(String linkHost) {
        this.linkHost = linkHost;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(MediaTypeEnum mediaType) {
        this.mediaType = mediaType;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mediaId);
        parcel.writeString(postId);
        // Writes the enum's constant name, or null when mediaType is unset, so the Parcel
        // constructor can tell the two cases apart. Renaming a MediaTypeEnum constant changes both
        // what is written here and what valueOf accepts.
        parcel.writeString(mediaType == null ? null : mediaType.name());
        parcel.writeString(file);
        parcel.writeString(filePath);
        // Width and height are written unconditionally, so the reader always finds them between
        // filePath and linkUrl.
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeString(linkUrl);
        parcel.writeString(linkImage);
        parcel.writeString(linkTitle);
        parcel.writeString(linkDescription);
        parcel.writeString(linkHost);
    }
}
