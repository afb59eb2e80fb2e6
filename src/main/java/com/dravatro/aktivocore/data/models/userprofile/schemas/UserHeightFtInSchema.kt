/*
 * Feet and inches height for Gson; a part missing from JSON stays null.
 */
package com.dravatro.aktivocore.data.models.userprofile.schemas

import com.google.gson.annotations.SerializedName

data class UserHeightFtInSchema(
    @SerializedName("feet") val feet: Int? = null,
    @SerializedName("inches") val inches: Int? = null,
)
