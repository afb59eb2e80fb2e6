package com.dravatro.aktivocore.data.models.schemas.personalize.aktivomindhome

import com.google.gson.annotations.SerializedName

/**
 * The "aktivoMindHome" section of the personalization response.
 */
data class AktivoMindHomeSchema(
    @SerializedName("code") val code: String?,
)
