/*
 * Wraps ChatBotDataSchema under the JSON "data" key; null when that key is absent.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.chatbot

import com.google.gson.annotations.SerializedName

data class ChatBotSchema(
    @SerializedName("data") val chatBotDataSchema: ChatBotDataSchema?
)
