/*
 * Wraps ChatBotController's two calls in runBlocking, so the caller's thread waits until each
 * ResultData is ready. Calling either method from the main thread blocks it for that whole time.
 */
package com.dravatro.aktivocore.managers.chatbot

import android.content.Context

import com.dravatro.aktivocore.controllers.chatbot.ChatBotController
import com.dravatro.aktivocore.data.models.chatbot.autoopen.ChatBotAutoOpenData
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.ChatbotRoutinesPending
import com.dravatro.aktivocore.network.ResultData
import com.google.gson.JsonObject

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class ChatBotManager(context: Context) {
    /**
     * Built once from the given context and shared by both calls.
     */
    val chatBotController = ChatBotController(context)

    fun checkChatbotRoutinesPending(): ResultData<ChatbotRoutinesPending> {
        return runBlocking(EmptyCoroutineContext) {
            chatBotController.checkChatbotRoutinesPending()
        }
    }

    /**
     * The JsonObject is passed to the controller unchanged.
     */
    fun getChatBotAutoOpenData(jsonObject: JsonObject): ResultData<ChatBotAutoOpenData> {
        return runBlocking(EmptyCoroutineContext) {
            chatBotController.getChatBotAutoOpenData(jsonObject)
        }

    }
}
