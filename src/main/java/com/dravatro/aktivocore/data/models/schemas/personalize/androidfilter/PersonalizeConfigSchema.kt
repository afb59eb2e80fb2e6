/*
 * Holds one mutable, nullable frequency, read from the JSON key syncPersonalizeConfigFrequency and
 * null by default.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

import com.google.gson.annotations.SerializedName

data class PersonalizeConfigSchema(

    @SerializedName("syncPersonalizeConfigFrequency")
    var syncPersonalizeConfigFrequency: Long? = null
)
