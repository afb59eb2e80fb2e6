/*
 * Holds one notification entry as Gson reads it by field name, with nested BodyDetails,
 * LikePayload and LikeFrom objects for the body_details, payload and from keys. With no
 * constructor, every field starts null and only keys present in the JSON are set. The created_at
 * and read_at timestamps stay as strings.
 */
package com.dravatro.aktivocore.data.models.schemas.feed;

public class LikeResponseData {
    private String body;

    private BodyDetails body_details;

    private String _id;

    private String icon_url;

    private String created_at;

    /**
     * Kept as the string received, with no parsing or null handling here.
     */
    private String read_at;

    private LikePayload payload;

    private LikeFrom from;

    public String getBody() {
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
        // The nested payload and from objects are printed through their own toString methods;
        // body_details and read_at are not included.
        return "ClassPojo [body = "+body+", _id = "+_id+", icon_url = "+icon_url+", created_at = "+created_at+", payload = "+payload+", from = "+from+"]";
    }
}
