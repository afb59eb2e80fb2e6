package com.dravatro.aktivocore.data.models.vademecum.schemas;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's pending background jobs as the server lists them.
 */
public class VadeMecumJobListSchema {
    @SerializedName("jobs")
    private List<VadeMecumJobSchema> vadeMecumJobSchemaList = new ArrayList<>();

    public List<VadeMecumJobSchema> getVadeMecumJobSchemaList() {
        return vadeMecumJobSchemaList;
    }
}
