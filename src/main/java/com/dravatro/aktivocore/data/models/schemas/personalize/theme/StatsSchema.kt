/*
 * Each nested class wraps a single color string: the picker's iconColor and the stats card's
 * headerIconColor. Colors stay raw strings that nothing here parses, and any level may be null.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.theme

import com.google.gson.annotations.SerializedName

/**
 * Colors of the stats screen as sent by the server.
 */
data class StatsSchema(
    @SerializedName("weekMonthPicker") val weekMonthPicker: WeekMonthPickerSchema?,
    @SerializedName("statsCard") val statsCard: StatsCardSchema?,
) {
    data class WeekMonthPickerSchema(
        @SerializedName("iconColor") val iconColor: String?,
    )

    data class StatsCardSchema(
        @SerializedName("headerIconColor") val headerIconColor: String?,
    )
}
