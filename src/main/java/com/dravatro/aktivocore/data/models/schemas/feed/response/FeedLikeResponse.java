/*
 * Carries one like on a feed item: its id, creation time string, and the member who liked it.
 */
package com.dravatro.aktivocore.data.models.schemas.feed.response;

import util.AppUtils;

public class FeedLikeResponse {
    /**
     * The names follow the JSON keys exactly, since there are no SerializedName annotations.
     */
    private FeedLikeMember member;

    private String _id;

    private String created_at;

    public String getCreated_at() {
        return created_at;
    }

    public FeedLikeMember getMember() {
        return member;
    }

    public String get_id() {
        return _id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setMember(FeedLikeMember member) {
        this.member = member;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // The builder takes every part up to the created_at label. That builder, created_at and
        // the closing bracket then go to AppUtils.appendTwoStrings, whose return is the result.
        return AppUtils.appendTwoStrings(
                new StringBuilder("ClassPojo [member = ")
                        .append(member)
                        .append(", _id = ")
                        .append(_id)
                        .append(", created_at = ")
                ,created_at,"]");
    }
}
