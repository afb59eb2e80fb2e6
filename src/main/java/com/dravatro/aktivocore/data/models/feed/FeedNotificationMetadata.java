/*
 * Holds a feed notification as plain data. It has text fields for the body, id, icon URL, creation
 * time and read time, plus nested BodyDetails, LikePayload and LikeFrom objects. It is built
 * through the constructor and changed only through setters. Unlike the feed models it is not
 * Parcelable.
 */
package com.dravatro.aktivocore.data.models.feed;

import com.dravatro.aktivocore.data.models.schemas.feed.BodyDetails;
import com.dravatro.aktivocore.data.models.schemas.feed.LikeFrom;
import com.dravatro.aktivocore.data.models.schemas.feed.LikePayload;

public class FeedNotificationMetadata {

    private BodyDetails body_details;
    private String body,_id,icon_url,created_at,read_at;
    private LikePayload payload;
    private LikeFrom from;

    /**
     * The parameter bodyDetails is stored in body_details, while the other seven parameters map to
     * fields of the same name.
     */
    public FeedNotificationMetadata(String body, String _id, String icon_url, String created_at, String read_at, LikePayload payload, LikeFrom from, BodyDetails bodyDetails) {
        this.body = body;
        this._id = _id;
        this.icon_url = icon_url;
        this.created_at = created_at;
        this.read_at = read_at;
        this.payload = payload;
        this.from = from;
        this.body_details = bodyDetails;
    }

    public String getBody ()
    {
        return body;
    }

    public BodyDetails getBody_details() {
        return body_details;
    }

    public String getCreated_at() {
        return created_at;
    }

    public LikeFrom getFrom() {
        return from;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public LikePayload getPayload() {
        return payload;
    }

    public String getRead_at() {
        return read_at;
    }

    public String get_id() {
        return _id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBody_details(BodyDetails body_details) {
        this.body_details = body_details;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFrom(LikeFrom from) {
        this.from = from;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setPayload(LikePayload payload) {
        this.payload = payload;
    }

    public void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Builds a debug string that starts with the literal ClassPojo prefix. It does not include
        // body_details or read_at, and the nested objects print through their own toString.
        return "ClassPojo [body = "+body+", _id = "+_id+", icon_url = "+icon_url+", created_at = "+created_at+", payload = "+payload+", from = "+from+"]";
    }
}
