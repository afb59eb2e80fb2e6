/*
 * Gson reads the JSON key isOptional into the mutable property isGFitCloudOptional.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

import com.google.gson.annotations.SerializedName

data class GFitCloudConfigsSchema(
    @SerializedName("isOptional")
    var isGFitCloudOptional: Boolean?
)
