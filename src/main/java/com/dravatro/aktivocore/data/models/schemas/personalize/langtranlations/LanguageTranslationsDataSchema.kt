/*
 * Top level of the translations payload; Gson reads its badge key into a BadgeTranslationsSchema.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.langtranlations

import com.google.gson.annotations.SerializedName

data class LanguageTranslationsDataSchema(
    @SerializedName("badge")
    val badgeTranslationsSchema:BadgeTranslationsSchema?
)
