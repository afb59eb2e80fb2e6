/*
 * Gson maps each JSON reply envelope onto this generic holder: a status string, a message, "_meta"
 * metadata, a typed "data" payload and an "_embedded" feed section. The ApiSource endpoints choose
 * T per call.
 */
package com.dravatro.aktivocore.network;

import com.dravatro.aktivocore.data.models.schemas.feed.Metadata;
import com.dravatro.aktivocore.data.models.schemas.feed.response.FeedEmbeddedResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @Expose
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("_meta")
    private Metadata metadata;
    @Expose
    @SerializedName("data")
    private T data;
    @Expose
    @SerializedName("_embedded")
    private FeedEmbeddedResponse feedEmbeddedData;

    public T getData() {
        return data;
    }

    public FeedEmbeddedResponse getFeedEmbeddedData() {
        return feedEmbeddedData;
    }

    public String getMessage() {
        return message;
    }


    public Metadata getMetadata() {
        return metadata;
    }

    public String getStatus() {
        return status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setFeedEmbeddedData(FeedEmbeddedResponse feedEmbeddedData) {
        this.feedEmbeddedData = feedEmbeddedData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
