package com.dravatro.aktivocore.data.models.schemas.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one like under a feed post: the member who liked it.
 */
public class LikeSchema {
    @SerializedName("member_id")
    String memberId;

    public String getMemberId() {
        return memberId;
    }
}
