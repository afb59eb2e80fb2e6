/*
 * Mutable holder for a text-only feed update: a socialId and the new text, stored as given and
 * changeable through setters. Unlike the image and video variants, it carries no File.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

public class UpdateTextFeedQuery {
    private String socialId;
    private String text;

    public UpdateTextFeedQuery(String socialId, String text) {
        this.socialId = socialId;
        this.text = text;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
