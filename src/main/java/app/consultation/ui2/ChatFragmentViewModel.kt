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

    val messageLiveData = MutableLiveData<String>()

    val chatStateOne = SingleLiveEvent<Any>()
    val chatStateTwo = SingleLiveEvent<Any>()
    val chatStateThree = SingleLiveEvent<Any>()
    val chatStateFour = SingleLiveEvent<Any>()

    init {
        // Listeners post rather than set, so callbacks from any thread reach observers on the main
        // thread.
        chatManager.connectionStateListener = chatStateOne::postValue
        chatManager.conversationEventListener = chatStateTwo::postValue
        // chatStateThree fires once with an empty string when the view model is created.
        viewModelScope.launch { chatStateThree.postValue("") }
        statusMessage.postValue("")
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
    fun uploadFile(fileType: String?, imagePreviewUrl: String?, inputStream: InputStream?, fileName: String?) {
        if (inputStream != null) {
            viewModelScope.launch {
                val uploadResult =
                    chatManager.uploadImage(fileType, inputStream, fileName)
                // Setting value directly works here because viewModelScope runs on the main
                // dispatcher.
                chatStateFour.value = uploadResult
            }
        } else {
            showError("This file type is not supported. file upload failed.")
        }
    }

    fun sendMessage(message: String) {
        // Blank or whitespace-only text is never sent. Other text is sent untrimmed.
        if (message.trim().isNotEmpty()) {
            viewModelScope.launch {
                chatManager.sendMessage(message)
            }
        }
    }


}
