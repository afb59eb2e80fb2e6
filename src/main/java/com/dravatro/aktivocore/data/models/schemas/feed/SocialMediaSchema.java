/*
 * Holds one media record mapped by Gson from JSON keys to fields. A constructor sets all twelve
 * fields, and each field has a plain getter and setter. Nothing is validated or derived, so every
 * value is returned exactly as stored.
 */
package com.dravatro.aktivocore.data.models.schemas.feed;

import com.google.gson.annotations.SerializedName;

public class SocialMediaSchema {


    /**
     * The JSON key is _id while the Java name is id. The Java name can change freely, but changing
     * the annotation string breaks the mapping.
     */
    @SerializedName("_id")
    String id;
    @SerializedName("social_timeline_id")
    String socialTimelineId;
    @SerializedName("media_type")
    String mediaType;
    @SerializedName("file")
    String file;
    @SerializedName("filepath")
    String filePath;
    /**
     * width and height are primitive ints, so a JSON record that omits them leaves 0, not null.
     * Callers cannot tell a missing size from a real zero.
     */
    @SerializedName("width")
    int width;
    @SerializedName("height")
    int height;
    /**
     * The five link_* keys are separate flat strings, and each one is independently null when it
     * is absent.
     */
    @SerializedName("link_url")
    String linkUrl;
    @SerializedName("link_image")
    String linkImage;
    @SerializedName("link_title")
    String linkTitle;
    @SerializedName("link_description")
    String linkDescription;
    @SerializedName("link_host")
    String linkHost;

    /**
     * With no no-argument constructor, Gson cannot call this one when parsing. It allocates the
     * object and fills only the keys present in the JSON. In code, ten of the twelve arguments are
     * Strings, so a swapped argument order still compiles and silently misplaces values.
     */
    public SocialMediaSchema(String id, String socialTimelineId, String mediaType,String file, String filePath,
                             int width, int height, String linkUrl, String linkImage, String linkTitle,
                             String linkDescription,String linkHost) {
        this.id = id;
        this.socialTimelineId = socialTimelineId;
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

    public String getFile() {
        return file;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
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

    public String getMediaType() {
        return mediaType;
    }

    public String getSocialTimelineId() {
        return socialTimelineId;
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

    public void setId(String id) {
        this.id = id;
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

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setSocialTimelineId(String socialTimelineId) {
        this.socialTimelineId = socialTimelineId;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
