/*
 * Models a language translations JSON record for Gson, binding each nullable property to its key
 * through SerializedName and reading the data object into a nested schema.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.langtranlations

import com.google.gson.annotations.SerializedName

data class LanguageTranslationsSchema(
    @SerializedName("level")
    val level: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("data")
    val languageTranslationDataSchema: LanguageTranslationsDataSchema?,
)
