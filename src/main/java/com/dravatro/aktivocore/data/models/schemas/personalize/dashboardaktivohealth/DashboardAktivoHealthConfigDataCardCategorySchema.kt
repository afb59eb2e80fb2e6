/*
 * Gson model of one category inside a dashboard card's "categoryList": an icon URL, a title and a
 * type string.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.dashboardaktivohealth

import com.google.gson.annotations.SerializedName

data class DashboardAktivoHealthConfigDataCardCategorySchema(
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
)
