/*
 * Holds one notification entry: body, icon URL, id, and its created_at and read_at timestamps as
 * raw strings, filled by Gson under the field names themselves. It carries the same flat fields as
 * LikeResponseData, without that class's nested objects.
 */
package com.dravatro.aktivocore.data.models.schemas.feed;

public class ReadNotificationData {
    private String body;

    private String created_at;

    private String icon_url;

    private String read_at;

    private String _id;

    public String getBody() {
        return body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getIcon_url() {
        return icon_url;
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

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Prints every field, in an order that differs from the declarations.
        return "ClassPojo [body = "+body+", _id = "+_id+", read_at = "+read_at+", icon_url = "+icon_url+", created_at = "+created_at+"]";
    }
}
