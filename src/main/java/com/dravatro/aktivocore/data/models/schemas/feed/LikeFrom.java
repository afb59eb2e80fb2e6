/*
 * Holds an _id, name and photo_url, read by field name from the "from" object of LikeResponseData;
 * with no constructor, instances start with all three null.
 */
package com.dravatro.aktivocore.data.models.schemas.feed;

public class LikeFrom {
    private String photo_url;

    private String name;

    private String _id;

    public String getName() {
        return name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String get_id() {
        return _id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Used when LikeResponseData.toString prints its from field.
     */
    @Override
    public String toString() {
        return "ClassPojo [_id = "+_id+", photo_url = "+photo_url+", name = "+name+"]";
    }
}
