package com.dravatro.aktivocore.data.models.schemas.personalize.theme

import com.google.gson.annotations.SerializedName

/**
 * The "theme" section of the personalization response; its colors sit under "data".
 */
data class ThemeSchema(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val themeDataSchema: ThemeDataSchema?,
)
