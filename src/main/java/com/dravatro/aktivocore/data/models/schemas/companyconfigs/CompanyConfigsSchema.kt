/*
 * Gson model of the company configs response: a code and, under "data", two groups of links.
 * FibreLinks holds three URL strings and AktivoMindLinks holds one.
 */
package com.dravatro.aktivocore.data.models.schemas.companyconfigs

import com.google.gson.annotations.SerializedName

data class CompanyConfigsSchema(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val data: Data?,
) {
    data class Data(
        @SerializedName("fibreLinks") val fibreLinks: FibreLinks,
        @SerializedName("aktivoMindLinks") val aktivoMindLinks: AktivoMindLinks,
    )

    /**
     * The URLs stay plain nullable strings; nothing here checks or parses them.
     */
    data class FibreLinks(
        @SerializedName("originalRecipesAllUrl") val originalRecipesAllUrl: String?,
        @SerializedName("curatedRecipesAllUrl") val curatedRecipesAllUrl: String?,
        @SerializedName("ingredientsAllUrl") val ingredientsAllUrl: String?,
    )

    data class AktivoMindLinks(
        @SerializedName("helpLineUrl") val helpLineUrl: String?,
    )
}
