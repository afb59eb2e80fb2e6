/*
 * Maps the top-level JSON configuration record: metadata such as level, status and timestamps
 * around the card settings in data. Only that data part is Parcelable.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite

import com.google.gson.annotations.SerializedName

data class AktivoLiteConfigSchema(
    @SerializedName("level") val level: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("data") val data: AktivoLiteConfigCardsSchema?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("id") val id: String?
)
