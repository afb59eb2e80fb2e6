package com.dravatro.aktivocore.data.models.schemas.feed.response;

/**
 * The member object of a FeedCommentResponse. As there, the field names double as JSON keys
 * (the same keys as the feed's LikeFrom: photo_url, name, _id).
 */
public class FeedCommentMember {
    private String photo_url;

    private String name;

    private String _id;

    @Override
    public String toString() {
        return "ClassPojo [photo_url = " + photo_url + ", name = " + name + ", _id = " + _id + "]";
    }
}
