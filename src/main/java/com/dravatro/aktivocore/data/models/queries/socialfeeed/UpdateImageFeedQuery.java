/*
 * Mutable holder for an image feed update: socialId, the text and the image as a File. The
 * constructor stores all three unchecked, so a null file stays null until a setter replaces it.
 */
package com.dravatro.aktivocore.data.models.queries.socialfeeed;

import java.io.File;

public class UpdateImageFeedQuery {
    private String socialId;
    private String text;
    private File file;

    public UpdateImageFeedQuery(String socialId, String text, File file) {
        this.socialId = socialId;
        this.text = text;
        this.file = file;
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

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
