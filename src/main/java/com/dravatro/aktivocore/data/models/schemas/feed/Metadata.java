package com.dravatro.aktivocore.data.models.schemas.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The "_meta" block of list responses: paging figures and the content hash.
 */
public class Metadata {
    @SerializedName("limit")
    private int limit;
    @SerializedName("skip")
    private int skip;
    @SerializedName("total")
    private int total;
    @SerializedName("hash")
    private String hash;

    public int getLimit() {
        return limit;
    }

    public int getSkip() {
        return skip;
    }

    public int getTotal() {
        return total;
    }

    public String getHash() {
        return hash;
    }
}
