/*
 * Wraps the top-level JSON object, whose data key carries the nested filter payload.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

import com.google.gson.annotations.SerializedName

data class AndroidFilterSchema(
    @SerializedName("data")
    var androidFilterDataSchema: AndroidFilterDataSchema?
)
