package com.dravatro.aktivocore.data.models.schemas.fitnesstrackers;

import com.google.gson.annotations.SerializedName;

/**
 * One connected tracker or mobile data source of the member and its connection status.
 */
public class ConnectedTrackerSchema {
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;

    public ConnectedTrackerSchema(String name, String status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
