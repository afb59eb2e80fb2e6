// Stand-in for the Twilio Conversations Android SDK (Kotlin extensions), which no registry here serves.
package com.twilio.conversations.extensions

import android.content.Context
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Media
import com.twilio.conversations.Message
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun createAndSyncConversationsClient(context: Context, token: String): ConversationsClient =
    ConversationsClient.create(context, token)

inline fun Conversation.prepareMessage(block: Conversation.MessageBuilder.() -> Unit): Conversation.MessageBuilder =
    prepareMessage().apply(block)

suspend fun Conversation.MessageBuilder.send(): Message =
    suspendCancellableCoroutine { cont -> buildAndSend { cont.resume(it) } }

suspend fun Media.getTemporaryContentUrl(): String =
    suspendCancellableCoroutine { cont -> getTemporaryContentUrl { cont.resume(it) } }
