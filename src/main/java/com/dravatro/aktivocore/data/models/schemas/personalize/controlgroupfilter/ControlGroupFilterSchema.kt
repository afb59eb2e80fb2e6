/*
 * Top-level Gson model for the control group filter: a status string plus its nested payload under
 * "data".
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.controlgroupfilter

import com.google.gson.annotations.SerializedName

data class ControlGroupFilterSchema(
    @SerializedName("status") val status: String?,
    @SerializedName("data") val controlGroupFilterDataSchema: ControlGroupFilterDataSchema?
)
