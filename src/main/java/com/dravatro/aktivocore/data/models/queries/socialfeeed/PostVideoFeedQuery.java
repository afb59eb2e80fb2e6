/*
 * Same shape as PostImageFeedQuery, but for a video post: user id, text and a File.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

import java.io.File;

public class PostVideoFeedQuery {
    private String userId;
    private String text;
    /**
     * Only the reference is stored; the file is not opened, sized or checked for existence here.
     */
    private File file;

    public PostVideoFeedQuery(String userId, String text, File file) {
        this.userId = userId;
        this.text = text;
        this.file = file;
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

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
