/*
 * Gson model of a chatbot's on/off flag and its PWA link string.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.chatbot

import com.google.gson.annotations.SerializedName

data class ChatBotDataSchema(
    @SerializedName("isEnabled") val isEnabled: Boolean?,
    @SerializedName("pwaLink") val pwaLink: String?
)
