// Stand-in for the Twilio Conversations Android SDK, which no registry here serves.
// It keeps conversations in memory in this process, so one client talks to itself.
package com.twilio.conversations

import android.content.Context
import java.io.File
import java.io.InputStream
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class User internal constructor(val identity: String) {
    enum class UpdateReason { FRIENDLY_NAME, ATTRIBUTES, REACHABILITY_ONLINE, REACHABILITY_NOTIFIABLE }
}

class Participant internal constructor(val sid: String, val identity: String) {
    enum class UpdateReason { LAST_READ_MESSAGE_INDEX, LAST_READ_TIMESTAMP, ATTRIBUTES }
}

/** Message attributes; the app stores one id string in them. */
class Attributes(val string: String) {
    override fun toString() = string
}

class Media internal constructor(val sid: String, val contentType: String, val filename: String, internal val file: File) {
    val size: Long get() = file.length()
    fun getTemporaryContentUrl(listener: CallbackListener<String>) = listener.onSuccess(file.toURI().toString())
}

class Message internal constructor(
    val sid: String,
    val author: String,
    rawBody: String?,
    val attributes: Attributes,
    val attachedMedia: List<Media>,
    val dateCreatedAsDate: Date,
    val messageIndex: Long,
) {
    /** A media message has no text; as in the SDK, its body reads as empty. */
    val body: String = rawBody ?: ""

    enum class UpdateReason { BODY, ATTRIBUTES, DELIVERY_RECEIPT }
}

class Conversation internal constructor(val sid: String, val uniqueName: String, private val client: ConversationsClient) {
    enum class SynchronizationStatus { NONE, IDENTIFIER, METADATA, ALL, FAILED }
    enum class ConversationStatus { JOINED, NOT_PARTICIPATING }
    enum class UpdateReason { STATUS, LAST_MESSAGE, UNIQUE_NAME, FRIENDLY_NAME, ATTRIBUTES }

    private val listeners = CopyOnWriteArrayList<ConversationListener>()
    internal val messages = CopyOnWriteArrayList<Message>()
    var status: ConversationStatus = ConversationStatus.NOT_PARTICIPATING
        private set
    val synchronizationStatus: SynchronizationStatus get() = SynchronizationStatus.ALL

    fun addListener(listener: ConversationListener) { listeners.addIfAbsent(listener) }
    fun removeListener(listener: ConversationListener) { listeners.remove(listener) }

    fun join(listener: StatusListener) {
        status = ConversationStatus.JOINED
        listener.onSuccess()
    }

    fun getLastMessages(count: Int, listener: CallbackListener<List<Message>>) =
        listener.onSuccess(messages.takeLast(count))

    fun prepareMessage(): MessageBuilder = MessageBuilder()

    inner class MessageBuilder internal constructor() {
        private var body: String? = null
        private var attributes = Attributes("")
        private val media = mutableListOf<Pair<Media, MediaUploadListener?>>()

        fun setBody(body: String?) = apply { this.body = body }
        fun setAttributes(attributes: Attributes) = apply { this.attributes = attributes }
        fun addMedia(inputStream: InputStream, contentType: String, filename: String?, listener: MediaUploadListener?) = apply {
            val file = File.createTempFile("media", null).apply { deleteOnExit() }
            file.outputStream().use { inputStream.copyTo(it) }
            media += Media("ME" + UUID.randomUUID().toString().replace("-", ""), contentType, filename ?: file.name, file) to listener
        }

        fun buildAndSend(listener: CallbackListener<Message>) {
            media.forEach { (m, l) ->
                l?.onStarted(); l?.onProgress(m.size); l?.onCompleted(m.sid)
            }
            val message = Message(
                "IM" + UUID.randomUUID().toString().replace("-", ""), client.myUser.identity, body, attributes,
                media.map { it.first }, Date(), messages.size.toLong(),
            )
            messages += message
            listeners.forEach { it.onMessageAdded(message) }
            listener.onSuccess(message)
        }
    }
}

class ConversationsClient internal constructor(identity: String) {
    enum class SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }
    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    private val listeners = CopyOnWriteArrayList<ConversationsClientListener>()
    val myUser = User(identity)
    var connectionState = ConnectionState.CONNECTED
        private set

    /** A new listener hears the current state at once, as it would on the next change. */
    fun addListener(listener: ConversationsClientListener) {
        if (listeners.addIfAbsent(listener)) listener.onConnectionStateChange(connectionState)
    }

    fun removeListener(listener: ConversationsClientListener) { listeners.remove(listener) }

    /** Finds a conversation by sid or unique name; the in-memory service opens it on first use. */
    fun getConversation(sidOrUniqueName: String, listener: CallbackListener<Conversation>) {
        val conversation = synchronized(store) {
            store.values.firstOrNull { it.sid == sidOrUniqueName || it.uniqueName == sidOrUniqueName }
                ?: Conversation("CH" + UUID.randomUUID().toString().replace("-", ""), sidOrUniqueName, this)
                    .also { store[it.sid] = it }
        }
        listener.onSuccess(conversation)
    }

    fun shutdown() {
        connectionState = ConnectionState.DISCONNECTED
        listeners.forEach { it.onConnectionStateChange(connectionState) }
        listeners.clear()
    }

    companion object {
        private val store = LinkedHashMap<String, Conversation>()

        /** The access token names the user; the stand-in uses it as the identity. */
        fun create(context: Context, accessToken: String): ConversationsClient = ConversationsClient(accessToken)
    }
}
