/*
 * Gson parses a list of level themes, each pairing a type string with nullable colour strings and
 * a background image URL.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.theme

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GamesScreenSchema(
    @SerializedName("levelThemes") var levelThemes: ArrayList<GamesScreenLevelThemesDataSchema>?
) {
    /**
     * Nothing here keeps type values unique, so duplicate entries survive parsing.
     */
    data class GamesScreenLevelThemesDataSchema(
        @SerializedName("type") var type: String?,
        @SerializedName("theme") var theme: GamesScreenLevelThemesDataThemeSchema?
    )

    /**
     * The Tb-suffixed colours are read from their own JSON keys, separate from startColor and
     * endColor.
     */
    data class GamesScreenLevelThemesDataThemeSchema(
        @SerializedName("startColor") var startColor: String?,
        @SerializedName("endColor") var endColor: String?,
        @SerializedName("startColorTb") var startColorTb: String?,
        @SerializedName("endColorTb") var endColorTb: String?,
        @SerializedName("tabTextColor") var tabTextColor: String?,
        @SerializedName("textColor") var textColor: String?,
        @SerializedName("bgImageUrl") var bgImageUrl: String?,
    )
}
