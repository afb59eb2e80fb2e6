/*
 * Builds the request body and reads the responses for the chatbot auto-open and pending-routines
 * calls. The body is a JSON object holding only a version field. Each reader starts from a default
 * model and copies its one field when the schema exists, using an empty path or false when that
 * field is missing.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.chatbot.autoopen.ChatBotAutoOpenData
import com.dravatro.aktivocore.data.models.chatbot.autoopen.schema.ChatBotAutoOpenDataSchema
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.ChatbotRoutinesPending
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.schema.ChatbotRoutinesPendingSchema
import com.google.gson.JsonObject

class ChatBotMappingUtils() {
    fun getChatBotAutoOpenBodyJsonObject(): JsonObject {
        val jsonObject = JsonObject()
        // The version is sent as a fixed string, not read from any setting.
        jsonObject.addProperty("version", "1.0.0")
        return jsonObject
    }

    fun getChatBotAutoOpenDataFromSchema(chatBotAutoOpenDataSchema: ChatBotAutoOpenDataSchema?): ChatBotAutoOpenData {
        val chatBotAutoOpenData = ChatBotAutoOpenData()
        if(chatBotAutoOpenDataSchema != null){
            chatBotAutoOpenData.pathName = chatBotAutoOpenDataSchema.pathName ?: ""
        }
        return chatBotAutoOpenData
    }

    fun getChatbotRoutinesPendingStatusFromSchema(chatbotRoutinesPendingSchema: ChatbotRoutinesPendingSchema?): ChatbotRoutinesPending {
        val chatbotRoutinesPending = ChatbotRoutinesPending()
        if(chatbotRoutinesPendingSchema != null){
            chatbotRoutinesPending.isRoutinesPending = chatbotRoutinesPendingSchema.isRoutinesPending ?: false
        }
        return chatbotRoutinesPending
    }
}
