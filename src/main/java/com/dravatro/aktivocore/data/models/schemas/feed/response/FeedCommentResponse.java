/*
 * Carries one feed comment: its id, creation time string, text, and the commenting member, with
 * getters, setters and a debug string.
 */
package com.dravatro.aktivocore.data.models.schemas.feed.response;

import util.AppUtils;

public class FeedCommentResponse {
    /**
     * There are no SerializedName annotations, so Gson matches JSON keys to these exact field
     * names, underscores such as _id and created_at included.
     */
    private FeedCommentMember member;

    private String _id;

    private String created_at;

    private String comment;

    public String getComment() {
        return comment;
    }

    public String getCreated_at() {
        return created_at;
    }

    public FeedCommentMember getMember() {
        return member;
    }

    public String get_id() {
        return _id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setMember(FeedCommentMember member) {
        this.member = member;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // The builder holds every part up to the comment label. The builder, the comment and the
        // closing bracket are passed to AppUtils.appendTwoStrings, whose return is the result.
        // member prints through its own toString, and null fields print as null.
        return AppUtils.appendTwoStrings(
                new StringBuilder("ClassPojo [member = ")
                .append(member).append(", _id = ")
                .append(_id)
                .append(", created_at = ")
                .append(created_at)
                .append(", comment = ")
                ,comment,"]");
    }
}
