/*
 * Groups three ControlGroupFilterCardSchema entries under the JSON keys fibreScore, mindScore and
 * weight, all sharing one card shape.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.controlgroupfilter

import com.google.gson.annotations.SerializedName

data class ControlGroupFilterDataSchema(
    @SerializedName("fibreScore") val fibreScore: ControlGroupFilterCardSchema?,
    @SerializedName("mindScore") val mindScore: ControlGroupFilterCardSchema?,
    @SerializedName("weight") val weight: ControlGroupFilterCardSchema?
)
