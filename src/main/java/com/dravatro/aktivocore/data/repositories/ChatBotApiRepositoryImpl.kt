/*
 * Implements the chatbot repository by building its API source once from the context and wrapping
 * each call in safeApiCall on Dispatchers.IO.
 */
package com.dravatro.aktivocore.data.repositories

import android.content.Context
import com.dravatro.aktivocore.data.models.chatbot.autoopen.schema.ChatBotAutoOpenDataSchema
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.schema.ChatbotRoutinesPendingSchema
import com.dravatro.aktivocore.network.AktivoApiClient
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.safeApiCall
import com.dravatro.aktivocore.network.sources.ChatBotApiSource
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers

internal class ChatBotApiRepositoryImpl(
    context: Context
) : ChatBotApiRepository {

    /**
     * This runs when the repository is constructed, so each instance gets its own client from
     * newInstance and reuses it for every call.
     */
    private val chatBotApiSource: ChatBotApiSource = AktivoApiClient.newInstance(context)
        .getChatBotApiSourceClient()

    override suspend fun checkChatbotRoutinesPending(): ResultData<ApiResponse<ChatbotRoutinesPendingSchema>> {
        return safeApiCall(Dispatchers.IO) {
            chatBotApiSource.checkChatbotRoutinesPending()
        }
    }

    override suspend fun getChatBotAutoOpenData(
        jsonObject: JsonObject?
    ):ResultData<ApiResponse<ChatBotAutoOpenDataSchema>> {
        return safeApiCall(Dispatchers.IO) {
            // The parameter is declared nullable, but the !! here throws a NullPointerException
            // inside the block when null is passed.
            chatBotApiSource.getChatBotAutoOpenData(jsonObject!!)
        }
    }

}
