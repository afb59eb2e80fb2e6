/*
 * Gson fills this read-only, nullable flag from the JSON key "isRoutinesPending".
 */
package com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.schema

import com.google.gson.annotations.SerializedName

data class ChatbotRoutinesPendingSchema(
    @SerializedName("isRoutinesPending")
    val isRoutinesPending: Boolean?
)
