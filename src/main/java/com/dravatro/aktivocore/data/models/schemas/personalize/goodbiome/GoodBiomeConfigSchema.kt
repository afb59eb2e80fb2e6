/*
 * Gson model of the GoodBiome config section: a code and, under "data", a nullable enabled flag
 * and a pwaLink string.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.goodbiome

import com.google.gson.annotations.SerializedName

data class GoodBiomeConfigSchema(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val data: Data?,
) {
    data class Data(
        @SerializedName("isGoodBiomeEnabled") val isGoodBiomeEnabled: Boolean?,
        @SerializedName("pwaLink") val pwaLink: String?,
    )
}
