package com.dravatro.aktivocore.network;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a plain success answer: status true when the server accepted the request.
 */
public class SuccessResponse {
    @SerializedName("status")
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
