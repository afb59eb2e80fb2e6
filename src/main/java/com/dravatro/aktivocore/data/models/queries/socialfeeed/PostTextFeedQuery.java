/*
 * The simplest post request: only the user id and the text, with none of the file or link fields
 * found in the image, video and link variants.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

public class PostTextFeedQuery {
    private String userId;
    private String text;

    public PostTextFeedQuery(String userId, String text) {
        this.userId = userId;
        this.text = text;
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
}
