/*
 * Mutable holder for a feed update that carries text but no image or video: socialId,
 * socialMediaId and the new text. The constructor stores all three as given, with no checks, so
 * nulls pass through. Each field has its own getter and setter.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

public class UpdateFeedWithoutImageOrVideoQuery {
    private String socialId;
    private String socialMediaId;
    private String text;

    public UpdateFeedWithoutImageOrVideoQuery(String socialId, String socialMediaId, String text) {
        this.socialId = socialId;
        this.socialMediaId = socialMediaId;
        this.text = text;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getSocialMediaId() {
        return socialMediaId;
    }

    public void setSocialMediaId(String socialMediaId) {
        this.socialMediaId = socialMediaId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
