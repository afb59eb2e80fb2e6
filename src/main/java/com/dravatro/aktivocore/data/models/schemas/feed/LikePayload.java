/*
 * Holds the post id, type and reaction id of a like, read or written by Gson under the snake_case
 * field names themselves.
 */
package com.dravatro.aktivocore.data.models.schemas.feed;

public class LikePayload {
    private String post_id;

    private String reaction_id;

    private String type;

    /**
     * The arguments run post_id, type, reaction_id, which differs from the field order.
     */
    public LikePayload(String post_id, String type, String reaction_id) {
        this.post_id = post_id;
        this.type = type;
        this.reaction_id = reaction_id;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getReaction_id() {
        return reaction_id;
    }

    public String getType() {
        return type;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setReaction_id(String reaction_id) {
        this.reaction_id = reaction_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // reaction_id is left out of this text.
        return "ClassPojo [post_id = "+post_id+", type = "+type+"]";
    }
}
