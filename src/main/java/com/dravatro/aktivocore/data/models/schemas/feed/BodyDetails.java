/*
 * Holds detail strings attached to a notification. It has no Gson annotations, so the snake_case
 * field names themselves act as the JSON keys.
 */
package com.dravatro.aktivocore.data.models.schemas.feed;

public class BodyDetails {
    /**
     * Renaming any of these fields changes the JSON key that Gson reads or writes for it.
     */
    private String post_author_display_name;

    private String caption_title;

    private String reaction_display_name;

    private String post_member_id;

    /**
     * The argument order differs from the field order: reaction_display_name comes first and
     * post_member_id last, so positional calls must follow this list, not the field declarations.
     */
    public BodyDetails(String reaction_display_name, String post_author_display_name, String caption_title, String post_member_id) {
        this.reaction_display_name = reaction_display_name;
        this.post_author_display_name = post_author_display_name;
        this.caption_title = caption_title;
        this.post_member_id = post_member_id;
    }

    public String getCaption_title() {
        return caption_title;
    }

    public String getPost_author_display_name() {
        return post_author_display_name;
    }

    public String getPost_member_id() {
        return post_member_id;
    }

    public String getReaction_display_name() {
        return reaction_display_name;
    }

    public void setCaption_title(String caption_title) {
        this.caption_title = caption_title;
    }

    public void setPost_author_display_name(String post_author_display_name) {
        this.post_author_display_name = post_author_display_name;
    }

    public void setPost_member_id(String post_member_id) {
        this.post_member_id = post_member_id;
    }

    public void setReaction_display_name(String reaction_display_name) {
        this.reaction_display_name = reaction_display_name;
    }
}
