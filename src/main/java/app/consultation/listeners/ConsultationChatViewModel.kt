package app.consultation.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import chat.ChatManager
import chat.SessionAboutToEndCallback
import com.galvara.consultation.model.Message
import com.galvara.consultation.model.MessageItemUIModel
import com.galvara.core.model.consultation.ConsultationDataModel
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import java.io.InputStream

/**
 * ViewModel for the consultation chat.
 *
 * Sends text messages and uploads files through the [ChatManager].
 */
class ConsultationChatViewModel(
    private val consultationDataModel: ConsultationDataModel,
    val chatManager: ChatManager,
    private val onSessionAboutToEndCallback: SessionAboutToEndCallback,
) : AppointmentTimerViewModel(
    startTime = consultationDataModel.appointmentTime,
    endTime = consultationDataModel.appointmentEndTime,
) {
    // region Events & LiveData

    val messagesLiveData = MutableLiveData<MessageItemUIModel>()

    val messageEvents = SingleLiveEvent<Any>()

    val mediaEvents = SingleLiveEvent<Any>()

    val errorEvents = SingleLiveEvent<Any>()

    val stateEvents = SingleLiveEvent<Any>()

    // endregion

    init {
        // Wire the chat manager listeners before starting the session
        chatManager.connectionStateListener = ChatConnectionHandler(this, 0)
        // The second argument selects the handler's role: 0 for connection state and 1 for chat
        // events. Both listeners are assigned before initialize() is launched, so callbacks raised
        // during start-up have a receiver.
        chatManager.eventListener = ChatConnectionHandler(this, 1)

        viewModelScope.launch {
            // initialize() runs in viewModelScope, so it is cancelled when the ViewModel is
            // cleared. The init block does not wait for it.
            chatManager.initialize()
        }

        statusText.postValue("")
    }

    /**
     * Send a message through the chat service.
     * Blank messages are silently ignored.
     *
     * @param message Raw text from the input field
     */
    fun sendMessage(message: String) {
        // Whitespace-only input is dropped. Text is sent trimmed, so "  hi " goes out as "hi".
        if (message.trim().isNotEmpty()) {
            viewModelScope.launch {
                chatManager.sendMessage(message.trim())
            }
        }
    }

    /**
     * Upload a file to the chat service.
     * An info message is posted instead when the input stream is unavailable.
     *
     * @param fileName Original file name
     * @param contentType MIME type
     * @param inputStream Raw file bytes
     * @param providedMessageId Id for tracking this upload
     */
    fun uploadFile(
        fileName: String?,
        contentType: String?,
        inputStream: InputStream?,
        providedMessageId: String?,
    ) {
        if (inputStream != null) {
            viewModelScope.launch {
                chatManager.sendMedia(fileName, inputStream, contentType, providedMessageId)
            }
        } else {
            // A null stream means nothing is uploaded. The user sees an info message instead, and
            // providedMessageId is not used.
            postInfoMessage("This file type is not supported. file upload failed.")
        }
    }

    // region Companion

    companion object {
        /** Maps a domain [Message] to its UI model counterpart based on whether it has a media URL. */
        fun toUiModel(message: Message): MessageItemUIModel = when {
            // A media URL takes precedence, so a message that has both a URL and a body is shown
            // as an image and its body is not shown.
            message.mediaUrl != null -> MessageItemUIModel.ImageMessageItem(
                messageId = message.sid,
                messageUri = message.mediaUrl,
                direction = message.direction,
                timestamp = message.dateCreated,
            )
            else -> MessageItemUIModel.TextMessageItem(
                messageId = message.sid,
                message = message.body,
                direction = message.direction,
                timestamp = message.dateCreated,
            )
        }
    }

    // endregion
}
