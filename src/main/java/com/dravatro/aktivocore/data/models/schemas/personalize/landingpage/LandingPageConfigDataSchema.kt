/*
 * Gson maps the landingPageCodes and selectedLandingPage JSON keys onto the two nullable
 * properties below.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.landingpage

import com.google.gson.annotations.SerializedName

data class LandingPageConfigDataSchema(

    @SerializedName("landingPageCodes")
    val codes:ArrayList<String>?,

    @SerializedName("selectedLandingPage")
    val selectedLandingPage:String?,
)
