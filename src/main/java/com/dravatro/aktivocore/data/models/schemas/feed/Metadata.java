package com.dravatro.aktivocore.data.models.schemas.feed;

import com.dravatro.aktivocore.data.models.schemas.challenge.ParticipantSchema;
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
    /** Leaderboard responses only: the signed-in user's own entry. */
    @SerializedName("currentParticipant")
    private ParticipantSchema currentParticipantSchema;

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

    public ParticipantSchema getCurrentParticipantSchema() {
        return currentParticipantSchema;
    }
}
