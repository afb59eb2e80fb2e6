/*
 * Gson model for the fibre target: an optimal integer, its upper and lower limits, and the
 * record's "_id" string.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas

import com.google.gson.annotations.SerializedName

data class FibreSchema(
    @SerializedName("optimal")
    var optimal: Int? = null,
    @SerializedName("upperLimit")
    var upperLimit: Int? = null,
    @SerializedName("lowerLimit")
    var lowerLimit: Int? = null,
    @SerializedName("_id")
    var id: String? = null
)
