/*
 * Gson model of one entry of the header's "greetingTitleList": a greeting with its startTime and
 * endTime, kept as raw strings and not parsed.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.dashboardaktivohealth

import com.google.gson.annotations.SerializedName

data class DashboardAktivoHealthConfigDataHeaderGreetingTitleSchema(
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("endTime") val endTime: String?,
    @SerializedName("greetingTitle") val greetingTitle: String?,
)
