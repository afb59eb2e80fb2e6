/*
 * Holds one page of a challenge leaderboard as Gson reads it. The "data" array becomes a list of
 * participants and "_meta" becomes metadata, with no status wrapper as in ApiResponse.
 */
package com.dravatro.aktivocore.network;

import com.dravatro.aktivocore.data.models.schemas.challenge.ParticipantSchema;
import com.dravatro.aktivocore.data.models.schemas.feed.Metadata;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderboardResponse {

    @Expose
    @SerializedName("data")
    private List<ParticipantSchema> data;
    @Expose
    @SerializedName("_meta")
    private Metadata metadata;

    public List<ParticipantSchema> getData() {
        return data;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setData(List<ParticipantSchema> data) {
        this.data = data;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
