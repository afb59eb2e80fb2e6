/*
 * Declares two suspend chatbot calls: one checks whether routines are pending, the other fetches
 * auto-open data using an optional JSON body. Both return an ApiResponse wrapped in ResultData.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.chatbot.autoopen.schema.ChatBotAutoOpenDataSchema
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.schema.ChatbotRoutinesPendingSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData
import com.google.gson.JsonObject

internal interface ChatBotApiRepository {

    suspend fun checkChatbotRoutinesPending(): ResultData<ApiResponse<ChatbotRoutinesPendingSchema>>
    suspend fun getChatBotAutoOpenData(
        jsonObject: JsonObject?
    ): ResultData<ApiResponse<ChatBotAutoOpenDataSchema>>
}
