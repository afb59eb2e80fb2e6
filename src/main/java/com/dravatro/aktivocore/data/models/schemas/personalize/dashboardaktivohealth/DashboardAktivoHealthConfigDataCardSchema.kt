/*
 * Gson model of one card of the health dashboard's "cardList": icon, title, type, cardMaxCount and
 * its categories. Every field is nullable, the count included.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.dashboardaktivohealth

import com.google.gson.annotations.SerializedName

data class DashboardAktivoHealthConfigDataCardSchema(
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("cardMaxCount") val cardMaxCount: Int?,
    @SerializedName("categoryList") val categoryList: ArrayList<DashboardAktivoHealthConfigDataCardCategorySchema>?,
)
