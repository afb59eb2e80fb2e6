/*
 * Gson maps the JSON key "pathname" into this read-only, nullable path name.
 */
package com.dravatro.aktivocore.data.models.chatbot.autoopen.schema

import com.google.gson.annotations.SerializedName

data class ChatBotAutoOpenDataSchema(
    @SerializedName("pathname")
    val pathName: String?
)
