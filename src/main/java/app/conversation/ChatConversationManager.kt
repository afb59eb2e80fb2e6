/*
 * Wraps a Twilio Conversations client and turns its callbacks into app-level events. `connect`
 * builds the client through the provider and registers this object as its listener. When the
 * conversation stored in `conversation` finishes synchronizing, its recent messages are loaded.
 * Each new message is converted into the app's message model in a coroutine and passed to
 * `conversationEventListener`, and connection changes are mapped onto `ChatConnectionState`.
 * Callers must assign `conversation` before sending, because both send methods silently do nothing
 * while it is null.
 */
package app.conversation

import com.galvara.consultation.model.ChatConnectionState
import com.galvara.consultation.model.ConversationEvent
import com.galvara.core.model.consultation.chat.Direction
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import com.twilio.conversations.extensions.getTemporaryContentUrl
import com.twilio.conversations.extensions.prepareMessage
import com.twilio.conversations.extensions.send
import com.twilio.util.ErrorInfo
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.time.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime
import app.monitoring.CrashLogger
import timber.log.Timber

/**
 * Implements both listener interfaces so one object receives client-level and conversation-level
 * events; most callbacks only log to Timber and the crash logger, and only a few forward anything
 * to the two listener lambdas.
 */
class ChatConversationManager(
    private val clientProvider: ConversationClientProvider
) : ConversationsClientListener, ConversationListener {


    /**
     * Null until `connect` returns; `Message.convert` reads its current user identity to decide a
     * message's direction.
     */
    var client: ConversationsClient? = null
    @JvmField
    var conversation: Conversation? = null
    var connectionStateListener: ((ChatConnectionState) -> Unit)? = null
    /**
     * Receives conversation ended, errors, token expiry and added messages; `MessageAdded` is
     * invoked from a coroutine on the Default dispatcher rather than from the SDK callback itself.
     */
    var conversationEventListener: ((ConversationEvent) -> Unit)? = null

    @JvmField
    val scope = CoroutineScope(Dispatchers.Default)
    @JvmField
    val logger = CrashLogger


    /**
     * Suspends while the provider builds the client, and only then registers this object for
     * client events.
     */
    suspend fun connect(token: String) {
        client = clientProvider.createClient(token)
        client?.addListener(this)
        logger.log("connectToChatClient")
    }


    /**
     * Asks for at most the 500 most recent messages; the result goes to `LastMessagesCallback`,
     * which is handed this manager.
     */
    fun loadMessages(conversation: Conversation) {
        logger.log("Loading message list for ${conversation.uniqueName}")
        conversation.getLastMessages(500, LastMessagesCallback(this))
    }

    suspend fun sendImageMessage(
        uploadLabel: String,
        inputStream: InputStream,
        fileName: String,
        mimeType: String?
    ) {
        // The same id is stored in the message attributes and given to the upload callback, so
        // upload progress can be matched to the message it belongs to.
        val uuid = UUID.randomUUID().toString()
        val message = conversation?.prepareMessage {
            setAttributes(Attributes(uuid))
            // `addMedia` needs a non-null type, so an unknown MIME type is passed as an empty
            // string.
            addMedia(inputStream,
                mimeType ?: "", fileName,
                MediaUploadCallback(
                    uploadLabel,
                    this@ChatConversationManager,
                    uuid
                )
            )
        }?.send()

        logger.log("sending an image : ${message?.sid}")
    }

    suspend fun sendTextMessage(body: String) {
        val message = conversation?.prepareMessage {
            // Every text message gets a fresh random id in its attributes, like image messages do.
            setAttributes(Attributes(UUID.randomUUID().toString()))
            setBody(body)
        }?.send()
        logger.log("sending a message :${message?.sid}")
    }


    override fun onAddedToConversationNotification(conversationSid: String) {
        Timber.d("onAddedToConversationNotification: $conversationSid")
        logger.log("onAddedToConversationNotification: $conversationSid")
    }

    override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus?) {
        Timber.d("onClientSynchronization: $status")
        logger.log("onClientSynchronization: ${status?.name}")
    }

    override fun onConnectionStateChange(state: ConversationsClient.ConnectionState?) {
        Timber.d("onConnectionStateChange: $state")
        logger.log("onConnectionStateChange: $state")
        // Maps each SDK state one-to-one onto the app's state; a null state is treated as
        // `FatalError`, not ignored.
        connectionStateListener?.invoke(
            when (state) {
                ConversationsClient.ConnectionState.CONNECTING -> ChatConnectionState.Connecting
                ConversationsClient.ConnectionState.CONNECTED -> ChatConnectionState.Connected
                ConversationsClient.ConnectionState.DISCONNECTED -> ChatConnectionState.Disconnected
                ConversationsClient.ConnectionState.DENIED -> ChatConnectionState.Denied
                ConversationsClient.ConnectionState.ERROR -> ChatConnectionState.Error
                ConversationsClient.ConnectionState.FATAL_ERROR -> ChatConnectionState.FatalError
                null -> ChatConnectionState.FatalError
            }
        )
    }

    override fun onConversationAdded(conversation: Conversation?) {
        Timber.d("onConversationAdded: ${conversation?.uniqueName}")
        logger.log("onConversationAdded: ${conversation?.uniqueName}")
    }

    override fun onConversationDeleted(conversation: Conversation?) {
        // Reported for any deleted conversation, because the sid is not compared with the current
        // `conversation`.
        conversationEventListener?.invoke(ConversationEvent.ConversationEnded)
        Timber.d("onConversationDeleted: $conversation")
        logger.log("onConversationDeleted: ${conversation?.uniqueName}")
    }

    override fun onConversationSynchronizationChange(conversation: Conversation?) {
        Timber.d("onConversationSynchronizationChange: $conversation")
        logger.log("onConversationSynchronizationChange: ${conversation?.uniqueName}")
        conversation?.run {
            // Loads only when synchronization has reached ALL and the sid matches the current
            // conversation; if `conversation` is null the comparison is null == sid, which is
            // false, so nothing loads.
            if (synchronizationStatus == Conversation.SynchronizationStatus.ALL &&
                this@ChatConversationManager.conversation?.sid == sid
            ) {
                loadMessages(this)
            }
        }
    }

    override fun onConversationUpdated(conversation: Conversation?, reason: Conversation.UpdateReason?) {
        Timber.d("onConversationUpdated: $conversation with reason: $reason")
        logger.log("onConversationUpdated: ${conversation?.uniqueName} with reason: ${reason}")
    }

    override fun onError(errorInfo: ErrorInfo?) {
        Timber.e(errorInfo?.message)
        // Missing fields are replaced with -1 or empty strings, so listeners always receive
        // non-null values.
        conversationEventListener?.invoke(ConversationEvent.ConversationError(code = errorInfo?.code ?: -1, reason = errorInfo?.reason?.description ?: "", message = errorInfo?.message ?: ""))
        logger.recordException(Exception("[${errorInfo?.code}] ${errorInfo?.message}\nreason: ${errorInfo?.reason?.description}"))
    }

    override fun onMessageAdded(message: Message?) {
        Timber.d("onMessageAdded: $message")
        logger.log("onMessageAdded: ${message?.sid}")
        // `convert` suspends while it fetches a media URL, so each message gets its own coroutine;
        // several messages arriving close together may therefore reach the listener in a different
        // order than they arrived.
        message?.let { added ->
            scope.launch {
                conversationEventListener?.invoke(ConversationEvent.MessageAdded(added.convert()))
            }
        }
    }

    override fun onMessageDeleted(message: Message?) {
        Timber.w("onMessageDeleted: $message")
        logger.log("onMessageDeleted: ${message?.sid}")
    }

    override fun onMessageUpdated(message: Message?, reason: Message.UpdateReason?) {
        Timber.d("onMessageUpdated: $message with reason: $reason")
        logger.log("onMessageUpdated: ${message?.sid} with reason: ${reason}")
    }

    override fun onNewMessageNotification(conversationSid: String?, messageSid: String?, messageIndex: Long) {
        Timber.d("conversationSid: $conversationSid, messageSid: $messageSid, messageIndex: $messageIndex")
        logger.log("conversationSid: $conversationSid, messageSid: $messageSid, messageIndex: $messageIndex")
    }

    override fun onNotificationFailed(errorInfo: ErrorInfo?) {
        Timber.e("onNotificationFailed: ${errorInfo?.message}")
        logger.recordException(Exception("[${errorInfo?.code}] ${errorInfo?.message}\nreason: ${errorInfo?.reason?.description}"))
    }

    override fun onNotificationSubscribed() {
        Timber.d("onNotificationSubscribed")
        logger.log("onNotificationSubscribed")
    }

    override fun onParticipantAdded(participant: Participant?) {
        Timber.d("onParticipantAdded: $participant")
        logger.log("onParticipantAdded: ${participant?.sid}")
    }

    override fun onParticipantDeleted(participant: Participant?) {
        Timber.w("onParticipantDeleted: $participant")
        logger.log("onParticipantDeleted: ${participant?.sid}")
    }

    override fun onParticipantUpdated(participant: Participant?, reason: Participant.UpdateReason?) {
        Timber.d("onParticipantUpdated: $participant with reason: $reason")
        logger.log("onParticipantUpdated: ${participant?.sid} with reason: ${reason}")
    }

    override fun onRemovedFromConversationNotification(conversationSid: String?) {
        Timber.d("onRemovedFromConversationNotification: $conversationSid")
        logger.log("onRemovedFromConversationNotification: $conversationSid")
    }

    override fun onSynchronizationChanged(conversation: Conversation?) {
        Timber.d("onSynchronizationChanged: $conversation")
        logger.log("onSynchronizationChanged: ${conversation?.sid} status: ${conversation?.status}")
    }

    /**
     * Only logged here, so nothing renews the token before `onTokenExpired` fires.
     */
    override fun onTokenAboutToExpire() {
        logger.log("onTokenAboutToExpire")
        Timber.w("onTokenAboutToExpire")
    }

    override fun onTokenExpired() {
        Timber.e("onTokenExpired")
        logger.log("onTokenExpired")
        // The only callback besides `onError` and `onConversationDeleted` that notifies the event
        // listener.
        conversationEventListener?.invoke(ConversationEvent.TokenExpired)
    }

    override fun onTypingEnded(conversation: Conversation?, participant: Participant?) {
        Timber.d("onTypingEnded: $conversation by participant: $participant")
        logger.log("onTypingEnded: ${conversation?.sid} by participant: ${participant?.sid}")
    }

    override fun onTypingStarted(conversation: Conversation?, participant: Participant?) {
        Timber.d("onTypingStarted: $conversation by participant: $participant")
        logger.log("onTypingStarted: ${conversation?.sid} by participant: ${participant?.sid}")
    }

    override fun onUserSubscribed(user: User?) {
        Timber.d("onUserSubscribed: $user")
        logger.log("onUserSubscribed: ${user?.identity}")
    }

    override fun onUserUnsubscribed(user: User?) {
        Timber.d("onUserUnsubscribed: $user")
        logger.log("onUserUnsubscribed: ${user?.identity}")
    }

    override fun onUserUpdated(user: User?, reason: User.UpdateReason?) {
        Timber.d("onUserUpdated: $user with reason: $reason")
        logger.log("onUserUpdated: ${user?.identity} with reason: ${reason}")
    }

    /**
     * Declared inside the class so it can read `client`; it suspends because of the temporary
     * media URL lookup.
     */
    suspend fun Message.convert(): com.galvara.consultation.model.Message {
        // With no client or user, the identity is null, so a message with a non-null author counts
        // as incoming.
        val direction = if (author == client?.myUser?.identity)
            Direction.OUTGOING_MESSAGE else Direction.INCOMING_MESSAGE
        //calculate created time
        val createdAt = dateCreatedAsDate.time
        val time =
            if (createdAt == 0L) {
                ""
            } else {
                // messages from today show only the time, older ones the full date
                val zone = TimeZone.currentSystemDefault()
                // Counts whole calendar days between the creation date and today in the system
                // time zone. For example, a message sent at 23:50 and read at 00:10 the next day
                // gives 1, so it uses the full-date pattern, such as "14-03-2024 23:50".
                val days = Instant.fromEpochMilliseconds(createdAt).toLocalDateTime(zone).date
                    .daysUntil(Clock.System.now().toLocalDateTime(zone).date)
                // Only 0 days gives the short "HH:mm" form; a creation date later than today gives
                // a negative count and also uses the full-date form.
                val pattern = if (days == 0) "HH:mm" else "dd-MM-yyyy H:mm"
                SimpleDateFormat(pattern, Locale.getDefault()).format(Date(createdAt))
            }

        return com.galvara.consultation.model.Message(
            sid = sid,
            direction = direction,
            body = body,
            dateCreated = time,
            mediaUrl = attachedMedia.firstOrNull()?.getTemporaryContentUrl()
        )
    }

}
