/*
 * Two suspend Retrofit calls for the chatbot: a GET that asks whether routines are pending, and a
 * POST that sends a caller-built JSON body to fetch the chatbot's auto-open data.
 */
package com.dravatro.aktivocore.network.sources

import com.dravatro.aktivocore.data.models.chatbot.autoopen.schema.ChatBotAutoOpenDataSchema
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.schema.ChatbotRoutinesPendingSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ChatBotApiSource {

    @GET("api/chatbot/routinespending")
    suspend fun checkChatbotRoutinesPending(): ApiResponse<ChatbotRoutinesPendingSchema>

    @POST("api/chatbot/autoopen")
    suspend fun getChatBotAutoOpenData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ChatBotAutoOpenDataSchema>
}
