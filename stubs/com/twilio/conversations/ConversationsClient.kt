// Stand-in for the Twilio Conversations Android SDK, which no registry here serves. Conversations are Twilio's,
// so they live on the service that the backend stand-in plays (com.twilio.util.TwilioService): the access token
// names the user and grants the conversation, sent messages go to the service, and a joined conversation asks it
// every few hundred milliseconds for messages that others (the doctor) wrote; listeners hear them on the main looper.
package com.twilio.conversations

import android.content.Context
import android.util.Base64
import com.google.gson.JsonObject
import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioService
import java.io.File
import java.io.InputStream
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture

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
    private var poll: ScheduledFuture<*>? = null
    var status: ConversationStatus = ConversationStatus.NOT_PARTICIPATING
        private set
    val synchronizationStatus: SynchronizationStatus get() = SynchronizationStatus.ALL

    fun addListener(listener: ConversationListener) { listeners.addIfAbsent(listener) }
    fun removeListener(listener: ConversationListener) { listeners.remove(listener) }

    /** Joins the conversation: from now on the doctor's messages come in; the client's listeners hear it synchronized. */
    fun join(listener: StatusListener) {
        status = ConversationStatus.JOINED
        poll?.cancel(false)
        poll = TwilioService.every {
            val fresh = client.fetch(uniqueName, messages.size)
            TwilioService.onMain { fresh.forEach { received(it) } }
        }
        listener.onSuccess()
        client.synchronized(this)
    }

    internal fun leave() {
        poll?.cancel(false)
    }

    /** A message of the service; one already known (by its index) is not heard twice. */
    internal fun received(json: JsonObject): Message {
        val index = json.get("index").asLong
        messages.firstOrNull { it.messageIndex == index }?.let { return it }
        val message = client.message(json)
        messages += message
        messages.sortBy { it.messageIndex }
        listeners.forEach { it.onMessageAdded(message) }
        return message
    }

    fun getLastMessages(count: Int, listener: CallbackListener<List<Message>>) =
        listener.onSuccess(messages.takeLast(count))

    fun prepareMessage(): MessageBuilder = MessageBuilder()

    inner class MessageBuilder internal constructor() {
        private var body: String? = null
        private var attributes = Attributes("")
        private val media = mutableListOf<Triple<String, String, ByteArray>>()
        private val uploads = mutableListOf<MediaUploadListener?>()

        fun setBody(body: String?) = apply { this.body = body }
        fun setAttributes(attributes: Attributes) = apply { this.attributes = attributes }
        fun addMedia(inputStream: InputStream, contentType: String, filename: String?, listener: MediaUploadListener?) = apply {
            media += Triple(contentType, filename ?: "media", inputStream.readBytes())
            uploads += listener
        }

        /** Sends the message to the service; [listener] gets it as the conversation now holds it. */
        fun buildAndSend(listener: CallbackListener<Message>) {
            uploads.forEach { it?.onStarted() }
            val payload = JsonObject().apply {
                addProperty("body", body)
                addProperty("attributes", attributes.string)
                add("media", com.google.gson.JsonArray().apply {
                    media.forEachIndexed { i, (type, name, bytes) ->
                        add(JsonObject().apply {
                            addProperty("sid", "ME$i-" + System.nanoTime())
                            addProperty("contentType", type)
                            addProperty("filename", name)
                            addProperty("data", Base64.encodeToString(bytes, Base64.NO_WRAP))
                        })
                    }
                })
            }
            TwilioService.async({ TwilioService.call(client.service, "POST", "/twilio/conversations/$uniqueName/messages", client.token, payload).asJsonObject }) { result ->
                result.onSuccess { json ->
                    val message = received(json)
                    uploads.forEachIndexed { i, l ->
                        val sent = message.attachedMedia.getOrNull(i)
                        l?.onProgress(sent?.size ?: 0L)
                        l?.onCompleted(sent?.sid.orEmpty())
                    }
                    listener.onSuccess(message)
                }.onFailure { error ->
                    val info = ErrorInfo(ErrorReason.CommandPermanentError, (error as? TwilioService.Failure)?.status ?: 0, 0, error.message.orEmpty())
                    uploads.forEach { it?.onFailed(info) }
                    listener.onError(info)
                }
            }
        }
    }
}

class ConversationsClient internal constructor(identity: String, internal val token: String, internal val service: String) {
    enum class SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }
    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    private val listeners = CopyOnWriteArrayList<ConversationsClientListener>()
    private val conversations = CopyOnWriteArrayList<Conversation>()
    val myUser = User(identity)
    var connectionState = ConnectionState.CONNECTED
        private set

    /** A new listener hears the current state at once, as it would on the next change. */
    fun addListener(listener: ConversationsClientListener) {
        if (listeners.addIfAbsent(listener)) listener.onConnectionStateChange(connectionState)
    }

    fun removeListener(listener: ConversationsClientListener) { listeners.remove(listener) }

    /** Opens the conversation named [sidOrUniqueName] with the messages it holds so far; the token must grant it. */
    fun getConversation(sidOrUniqueName: String, listener: CallbackListener<Conversation>) {
        conversations.firstOrNull { it.sid == sidOrUniqueName || it.uniqueName == sidOrUniqueName }?.let { return listener.onSuccess(it) }
        TwilioService.async({ fetch(sidOrUniqueName, 0) }) { result ->
            result.onSuccess { existing ->
                val conversation = conversations.firstOrNull { it.uniqueName == sidOrUniqueName }
                    ?: Conversation("CH-$sidOrUniqueName", sidOrUniqueName, this).also { conversations += it }
                existing.forEach { conversation.received(it) }
                listener.onSuccess(conversation)
            }.onFailure { error ->
                listener.onError(ErrorInfo(ErrorReason.CommandPermanentError, (error as? TwilioService.Failure)?.status ?: 0, 0, error.message.orEmpty()))
            }
        }
    }

    /** A joined conversation is synchronized with the service: its messages can be read. */
    internal fun synchronized(conversation: Conversation) = listeners.forEach { it.onConversationSynchronizationChange(conversation) }

    internal fun fetch(name: String, from: Int): List<JsonObject> =
        TwilioService.call(service, "GET", "/twilio/conversations/$name/messages?from=$from", token).asJsonArray.map { it.asJsonObject }

    internal fun message(json: JsonObject): Message {
        val media = json.getAsJsonArray("media").map { it.asJsonObject }.map { m ->
            val file = File.createTempFile("media", null).apply { deleteOnExit() }
            file.writeBytes(Base64.decode(m.get("data").asString, Base64.NO_WRAP))
            Media(m.get("sid").asString, m.get("contentType").asString, m.get("filename").asString, file)
        }
        return Message(
            json.get("sid").asString, json.get("author").asString, json.get("body")?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() },
            Attributes(json.get("attributes")?.takeUnless { it.isJsonNull }?.asString.orEmpty()), media,
            Date(json.get("dateCreated").asLong), json.get("index").asLong,
        )
    }

    fun shutdown() {
        conversations.forEach { it.leave() }
        connectionState = ConnectionState.DISCONNECTED
        listeners.forEach { it.onConnectionStateChange(connectionState) }
        listeners.clear()
    }

    companion object {
        /** The service names the user whom [accessToken] was issued to; a token it doesn't know fails. */
        fun create(context: Context, accessToken: String): ConversationsClient {
            val service = TwilioService.url()
            val identity = TwilioService.call(service, "GET", "/twilio/identity", accessToken).asJsonObject.get("identity").asString
            return ConversationsClient(identity, accessToken, service)
        }
    }
}
