/*
 * Holds a link post: the user id and text, plus the link and its preview details (title,
 * description, image and host), all as plain strings.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

public class PostLinkFeedQuery {
    private String userId;
    private String text;
    /**
     * The preview fields are set separately from the link, so whatever fills them decides the
     * preview; this class never derives the title, image or host from the link itself.
     */
    private String link;
    private String linkTitle;
    private String linkDescription;
    private String linkImage;
    private String linkHost;

    /**
     * Seven arguments of the same String type come in a fixed order, so swapping two of them still
     * compiles; keep call sites in this order.
     */
    public PostLinkFeedQuery(String userId, String text, String link, String linkTitle, String linkDescription, String linkImage, String linkHost) {
        this.userId = userId;
        this.text = text;
        this.link = link;
        this.linkTitle = linkTitle;
        this.linkDescription = linkDescription;
        this.linkImage = linkImage;
        this.linkHost = linkHost;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    public String getLinkHost() {
        return linkHost;
    }

    public void setLinkHost(String linkHost) {
        this.linkHost = linkHost;
    }
}
