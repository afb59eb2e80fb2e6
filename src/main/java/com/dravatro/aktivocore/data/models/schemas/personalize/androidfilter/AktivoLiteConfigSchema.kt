/*
 * One nullable flag; with no SerializedName, Gson reads it under "isFullScreenEnabled".
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

data class AktivoLiteConfigSchema(
    val isFullScreenEnabled: Boolean?
)
