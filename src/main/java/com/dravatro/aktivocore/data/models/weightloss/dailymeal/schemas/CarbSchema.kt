/*
 * Gson fills an optimal value with lower and upper limits, all whole numbers, plus the record id
 * taken from the "_id" key.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas

import com.google.gson.annotations.SerializedName

/**
 * A field stays null when its JSON key is missing, and nothing here relates the three limits to
 * each other.
 */
data class CarbSchema(
    @SerializedName("optimal")
    var optimal: Int? = null,
    @SerializedName("upperLimit")
    var upperLimit: Int? = null,
    @SerializedName("lowerLimit")
    var lowerLimit: Int? = null,
    @SerializedName("_id")
    var id: String? = null
)
