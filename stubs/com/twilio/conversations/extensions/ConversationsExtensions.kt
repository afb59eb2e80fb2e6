// Stand-in for the Twilio Conversations Android SDK (Kotlin extensions), which no registry here serves.
package com.twilio.conversations.extensions

import android.content.Context
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Media
import com.twilio.conversations.Message
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.twilio.conversations.CallbackListener
import com.twilio.util.ErrorInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun createAndSyncConversationsClient(context: Context, token: String): ConversationsClient =
    withContext(Dispatchers.IO) { ConversationsClient.create(context, token) }

inline fun Conversation.prepareMessage(block: Conversation.MessageBuilder.() -> Unit): Conversation.MessageBuilder =
    prepareMessage().apply(block)

suspend fun Conversation.MessageBuilder.send(): Message =
    suspendCancellableCoroutine { cont ->
        buildAndSend(object : CallbackListener<Message> {
            override fun onSuccess(result: Message) = cont.resume(result)
            // A failed send throws IllegalStateException with the error's message only in this
            // stub, unlike the SDK, which throws TwilioException carrying the ErrorInfo.
            override fun onError(errorInfo: ErrorInfo) = cont.resumeWithException(IllegalStateException(errorInfo.message))
        })
    }

suspend fun Media.getTemporaryContentUrl(): String =
    suspendCancellableCoroutine { cont -> getTemporaryContentUrl { cont.resume(it) } }
