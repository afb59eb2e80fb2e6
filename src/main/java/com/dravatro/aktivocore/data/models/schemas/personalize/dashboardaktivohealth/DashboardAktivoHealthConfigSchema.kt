/*
 * The response nests as code, then "data" holding cardList, header and footer; the card and
 * greeting entry types are defined elsewhere. All properties are nullable, so a missing section
 * arrives as null rather than empty.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.dashboardaktivohealth

import com.google.gson.annotations.SerializedName

/**
 * The "dashBoardAktivoHealth" section: cards, greeting header and footer of the health dashboard.
 */
data class DashboardAktivoHealthConfigSchema(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val data: Data?,
) {
    data class Data(
        @SerializedName("cardList") val cardList: ArrayList<DashboardAktivoHealthConfigDataCardSchema>?,
        @SerializedName("header") val header: Header?,
        @SerializedName("footer") val footer: Footer?,
    )

    /**
     * Header pairs a defaultGreetingTitle with a list of time-bound greetings; nothing here
     * chooses between them.
     */
    data class Header(
        @SerializedName("defaultGreetingTitle") val defaultGreetingTitle: String?,
        @SerializedName("greetingTitleList") val greetingTitleList: ArrayList<DashboardAktivoHealthConfigDataHeaderGreetingTitleSchema>?,
        @SerializedName("message") val message: String?,
    )

    data class Footer(
        @SerializedName("iconUrl") val iconUrl: String?,
        @SerializedName("message") val message: String?,
    )
}
