/*
 * Maps a theme JSON document onto data classes that Gson deserializes, with one nullable property
 * per screen section. Each property is bound to its JSON key by @SerializedName, so Kotlin names
 * can change without breaking parsing. Gson fills the outer class and recurses into the nested
 * schema class for each section object. Any section or key absent from the JSON stays null, so
 * readers must handle null at every level.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.theme

import com.google.gson.annotations.SerializedName

data class ThemeDataSchema(
    @SerializedName("globalTheme") val globalTheme: GlobalThemeSchema?,
    @SerializedName("sleepScreen") val sleepScreen: SleepScreenSchema?,
    @SerializedName("homeScreen") val homeScreen: HomeScreenSchema?,
    @SerializedName("challengeDetails") val challengeDetails: ChallengeDetailsSchema?,
    @SerializedName("statsScreen") val statsScreen: StatsSchema?,
    @SerializedName("statsEditScreen") val statsEditScreen: StatsEditSchema?,
    @SerializedName("accountScreen") val accountScreen: AccountsSchema?,
    @SerializedName("dailyBadgesScreen") val dailyBadgesScreen: DailyBadgesSchema?,
    @SerializedName("yourBadgesScreen") val yourBadgesScreen: YourBadgesSchema?,
    @SerializedName("editProfileScreen") val editProfileScreen: EditProfileSchema?,
    @SerializedName("gameScreen") val gameScreen: GamesScreenSchema?,
) {
    /**
     * The bedtime and wake-up icons each get a background color and an icon color, kept as raw
     * strings that are not checked during parsing.
     */
    data class SleepScreenSchema(
        @SerializedName("bedTimeIconBGColor") val bedTimeIconBGColor: String?,
        @SerializedName("wakeupTimeIconBGColor") val wakeupTimeIconBGColor: String?,
        @SerializedName("bedtimeIconColor") val bedtimeIconColor: String?,
        @SerializedName("wakeupTimeIconColor") val wakeupTimeIconColor: String?,
    )

    data class StatsEditSchema(
        @SerializedName("iconColor") val iconColor: String?,
    )

    /**
     * These key names repeat the outer ones, but Gson reads them from the inner comment object, so
     * their values can differ.
     */
    data class EditProfileCommentSchema(
        @SerializedName("inputFieldIconColor") val inputFieldIconColor: String?,
        @SerializedName("inputFieldIconDisabledColor") val inputFieldIconDisabledColor: String?,
    )

    /**
     * When the comment object is absent, comment is null while the top-level colors can still be
     * set.
     */
    data class EditProfileSchema(
        @SerializedName("inputFieldIconColor") val inputFieldIconColor: String?,
        @SerializedName("inputFieldIconDisabledColor") val inputFieldIconDisabledColor: String?,
        @SerializedName("comment") val comment: EditProfileCommentSchema?,
    )

    data class AccountsSchema(
        @SerializedName("menuItemIconColor") val menuItemIconColor: String?,
    )

    data class DailyBadgesSchema(
        @SerializedName("goalTextColor") val goalTextColor: String?,
    )

    /**
     * Like the single-color sections above, this holds one raw color string that is null when its
     * key is missing.
     */
    data class YourBadgesSchema(
        @SerializedName("cardIconColor") val cardIconColor: String?,
    )
}
