/*
 * Maps a theme JSON object onto nested Gson data classes holding color settings for the home
 * screen's cards and score display. Gson reads each key named in @SerializedName into the matching
 * property and descends into nested objects such as the notification card's button. Every property
 * is nullable, so a missing key or section yields null that callers must handle.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.theme

import com.google.gson.annotations.SerializedName

/**
 * Only scoreNotificationCard has a default, so Kotlin callers may omit it but must pass the other
 * four cards.
 */
data class HomeScreenSchema(
    @SerializedName("yesterdayCard")
    var yesterdayCard: YesterdayCard?,

    @SerializedName("todayCard")
    var todayCard: TodayCard?,

    @SerializedName("aktivoScore")
    var aktivoScore: AktivoScore?,

    @SerializedName("scoreExplainerCard")
    var scoreExplainerCard: ScoreExplainerCard?,

    @SerializedName("scoreNotificationCard")
    var scoreNotificationCard: ScoreNotificationCard? = null
){
    /**
     * Carries more colors than TodayCard: goal text, border and divider colors as well.
     */
    data class YesterdayCard(
        @SerializedName("bgColor")
        var bgColor: String?,

        @SerializedName("textColor")
        var textColor: String?,

        @SerializedName("iconColor")
        var iconColor: String?,

        @SerializedName("goalTextColor")
        var goalTextColor: String?,

        @SerializedName("borderColor")
        var borderColor: String?,

        @SerializedName("dividerColor")
        var dividerColor: String?,
    )

    data class TodayCard(
        @SerializedName("bgColor")
        var bgColor: String?,

        @SerializedName("iconColor")
        var iconColor: String?,

        @SerializedName("textColor")
        var textColor: String?
    )

    /**
     * Each gradient end is a separate key, so a theme may supply one end without the other.
     */
    data class AktivoScore(
        @SerializedName("gradientStart")
        var gradientStart: String?,

        @SerializedName("gradientEnd")
        var gradientEnd: String?,

        @SerializedName("scoreCountLabelColor")
        var scoreCountLabelColor: String?
    )

    data class ScoreExplainerCard(
        @SerializedName("headerBGColor")
        var headerBGColor: String?,

        @SerializedName("headerTitleColor")
        var headerTitleColor: String?
    )

    /**
     * When the "button" object is absent, button is null and all three button colors are
     * unavailable.
     */
    data class ScoreNotificationCard(
        @SerializedName("bgColor")
        var bgColor: String?,

        @SerializedName("textColor")
        var textColor: String?,

        @SerializedName("button")
        var button: ScoreNotificationCardButton?
    )

    data class ScoreNotificationCardButton(
        @SerializedName("bgColor")
        var bgColor: String?,

        @SerializedName("textColor")
        var textColor: String?,

        @SerializedName("borderColor")
        var borderColor: String?
    )
}
