/*
 * Wraps two chatbot API calls and turns their raw schema responses into app models: one checks
 * whether routines are pending, the other fetches auto-open data for a caller-supplied JSON body.
 * Each suspend method awaits the repository and maps a success through ChatBotMappingUtils. On
 * error it tags the ErrorData with its ApiEnum, logs the message through the inherited logger, and
 * returns a new Error around that same ErrorData.
 */
package com.dravatro.aktivocore.controllers.chatbot

import android.content.Context
import com.dravatro.aktivocore.controllers.BaseController
import com.dravatro.aktivocore.data.mappings.ChatBotMappingUtils
import com.dravatro.aktivocore.data.models.chatbot.autoopen.ChatBotAutoOpenData
import com.dravatro.aktivocore.data.models.chatbot.autoopen.schema.ChatBotAutoOpenDataSchema
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.ChatbotRoutinesPending
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.schema.ChatbotRoutinesPendingSchema
import com.dravatro.aktivocore.data.repositories.ChatBotApiRepositoryImpl
import com.dravatro.aktivocore.network.ApiEnum
import com.dravatro.aktivocore.network.ResultData
import com.google.gson.JsonObject
import kotlinx.coroutines.coroutineScope

class ChatBotController(
    val context: Context,
) : BaseController(context) {
    private val chatBotApiRepositoryImpl: ChatBotApiRepositoryImpl = ChatBotApiRepositoryImpl(context)
    private val chatBotMappingUtils: ChatBotMappingUtils = ChatBotMappingUtils()
    private val tag = "ChatBotController"

    suspend fun checkChatbotRoutinesPending(): ResultData<ChatbotRoutinesPending> =
        coroutineScope {
            val response = chatBotApiRepositoryImpl.checkChatbotRoutinesPending()
            when (response) {
                is ResultData.Success -> {
                    // The inner payload is cast with as, so a payload of any other type throws
                    // ClassCastException out of this call instead of producing an Error.
                    val data = response.data.data
                    ResultData.Success(
                        data =
                            chatBotMappingUtils.getChatbotRoutinesPendingStatusFromSchema(
                                data as ChatbotRoutinesPendingSchema,
                            ),
                    )
                }
                is ResultData.Error -> {
                    // The ApiEnum is written onto the repository's ErrorData object itself, so
                    // callers can tell which endpoint failed; that same object is then wrapped in
                    // a fresh Error.
                    response.errorData.apiEnum = ApiEnum.CHECK_CHAT_BOT_ROUTINES_PENDING_API
                    logger.logE(tag, response.errorData.message)
                    ResultData.Error(response.errorData)
                }
            }
        }

    suspend fun getChatBotAutoOpenData(jsonObject: JsonObject): ResultData<ChatBotAutoOpenData> =
        coroutineScope {
            val response = chatBotApiRepositoryImpl.getChatBotAutoOpenData(jsonObject)
            when (response) {
                is ResultData.Success -> {
                    // Same cast rule as above, here to ChatBotAutoOpenDataSchema.
                    val data = response.data.data
                    ResultData.Success(
                        data = chatBotMappingUtils.getChatBotAutoOpenDataFromSchema(data as ChatBotAutoOpenDataSchema),
                    )
                }
                is ResultData.Error -> {
                    response.errorData.apiEnum = ApiEnum.GET_CHAT_BOT_AUTO_OPEN_DATA_API
                    logger.logE(tag, response.errorData.message)
                    ResultData.Error(response.errorData)
                }
            }
        }
}
