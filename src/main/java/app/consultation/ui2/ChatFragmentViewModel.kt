package app.consultation.ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.conversation.ChatConversationManager
import app.conversation.StoreHolder
import com.galvara.consultation.model.Message
import com.galvara.consultation.model.MessageItemUIModel
import com.galvara.core.model.consultation.ConsultationDataModel
import java.io.InputStream
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/**
 * Chat screen state. The appointment start and end times from the consultation go to the base
 * class.
 */
class ChatFragmentViewModel(
    val consultationData: ConsultationDataModel,
    val chatManager: ChatConversationManager,
    val onSessionAboutToEndCallback: StoreHolder,
) : BaseAppointmentViewModel(consultationData.appointmentTime, consultationData.appointmentEndTime) {

    val messageLiveData = MutableLiveData<ArrayList<MessageItemUIModel>>()

    val connectionStateEvent = SingleLiveEvent<Any>()
    val conversationEvent = SingleLiveEvent<Any>()
    val chatInitiatedEvent = SingleLiveEvent<Any>()
    val uploadStartedEvent = SingleLiveEvent<Any>()

    /** Errors to show: a conversation error, an expired token or a failed upload. */
    val errorEvent = SingleLiveEvent<Any>()

    /** Whether the message field has focus; each change is posted. */
    val typingEvent = SingleLiveEvent<Boolean>()

    /** An image upload finished. */
    val uploadEvent = SingleLiveEvent<Unit>()

    var typing: Boolean = false
        set(value) {
            field = value
            typingEvent.postValue(value)
        }

    /** Messages a page, and pages requested at a time, for loading older messages. */
    val increment = 20
    val paginationIncrement = 1

    init {
        // Listeners post rather than set, so callbacks from any thread reach observers on the main
        // thread; each state and event is then handled for the chat.
        val connectionHandler = ChatEventHandler(this)
        val eventHandler = ConversationEventHandler(this)
        chatManager.connectionStateListener = { state ->
            connectionStateEvent.postValue(state)
            connectionHandler(state)
        }
        chatManager.conversationEventListener = { event ->
            conversationEvent.postValue(event)
            eventHandler(event)
        }
        // chatInitiatedEvent fires once with an empty string when the view model is created.
        viewModelScope.launch { chatInitiatedEvent.postValue("") }
        // The chat connects with the session's token as soon as the view model exists.
        viewModelScope.launch { sessionTokenFetchCoroutine(this@ChatFragmentViewModel) }
    }

    /** Reloads the conversation's messages, when one is joined. */
    fun getNextPage() {
        chatManager.conversation?.let { chatManager.loadMessages(it) }
    }

    fun showError(message: String) {
        errorEvent.postValue(message)
    }

    fun toMessageItemUIModel(message: Message): MessageItemUIModel {
        // A non-null mediaUrl makes this an image item even when a body is also present.
        return if (message.mediaUrl != null) {
            with(message) {
                MessageItemUIModel.ImageMessageItem(sid, direction, message.mediaUrl, dateCreated)
            }
        } else {
            with(message) {
                MessageItemUIModel.TextMessageItem(sid, direction, body, dateCreated)
            }
        }
    }

    /**
     * Only a null stream is rejected. Null type, preview or name pass through unchanged.
     */
    fun uploadFile(uploadLabel: String?, fileName: String?, inputStream: InputStream?, mimeType: String?) {
        if (inputStream != null) {
            viewModelScope.launch {
                chatManager.sendImageMessage(uploadLabel.orEmpty(), inputStream, fileName.orEmpty(), mimeType)
                // Setting value directly works here because viewModelScope runs on the main
                // dispatcher.
                uploadEvent.value = Unit
            }
        } else {
            showError("This file type is not supported. file upload failed.")
        }
    }

    fun sendMessage(message: String) {
        // Blank or whitespace-only text is never sent. Other text is sent untrimmed.
        if (message.trim().isNotEmpty()) {
            viewModelScope.launch {
                chatTokenCoroutine(message, this@ChatFragmentViewModel)
            }
        }
    }


}
