/*
 * Reacts to chat connection states and conversation events by updating the chat view model's live
 * data. ChatEventHandler, once connected, reuses or fetches the session's conversation, and it
 * ends the wait through emitDone for every state except Connecting. ConversationEventHandler turns
 * loaded or added messages into UI models, forwards errors and upload status, and signals the end
 * of the session. Live data is written with postValue, which may be called off the main thread.
 */
package app.consultation.ui2

import app.conversation.ConversationFetchCallback
import logging.Logger as AppLog
import com.galvara.consultation.model.ChatConnectionState
import com.galvara.consultation.model.ConversationEvent
import com.galvara.consultation.model.MediaUploadStatus
import com.galvara.consultation.model.MessageItemUIModel
import com.twilio.conversations.Conversation

/**
 * Every connection state is handled below (the view model posts it to connectionStateEvent first).
 */
class ChatEventHandler(private val viewModel: ChatFragmentViewModel) :
  Function1<ChatConnectionState, Unit> {
  override fun invoke(chatConnectionState: ChatConnectionState) {
    when (chatConnectionState) {
      ChatConnectionState.Connected -> {
        // Posting an empty message replaces any error text left from an earlier state.
        viewModel.errorMessage.postValue("")
        val sessionChatName = viewModel.consultationData.sessionChannel.sessionChatName
        val chatManager = viewModel.chatManager
        val conversation = chatManager.conversation
        val logger = chatManager.logger
        // Reuse the current conversation if it already is the session's one.
        if (conversation != null && conversation.uniqueName == sessionChatName) {
          // Messages load only once synchronization reaches ALL; otherwise nothing loads here and
          // the logs record the current status.
          if (chatManager.conversation?.synchronizationStatus == Conversation.SynchronizationStatus.ALL) {
            chatManager.loadMessages(chatManager.conversation!!)
          } else {
            AppLog.debug("Conversation not yet synchronized. Waiting for onConversationSynchronizationChange.")
            logger.log("Conversation not yet synchronized. Current status: " +
                chatManager.conversation?.synchronizationStatus)
          }
        } else {
          // A different or absent conversation is fetched by its unique name. While
          // client is null, no request is made.
          logger.log("fetchConversationByChatName : ".plus(sessionChatName))
          chatManager.client?.getConversation(
              sessionChatName, ConversationFetchCallback(chatManager, sessionChatName))
        }
        // The wait ends for every state except Connecting, which changes nothing here (the end of a
        // wait is done; the logout event would restart the screen's activity).
        viewModel.emitDone()
      }
      ChatConnectionState.Connecting -> {}
      ChatConnectionState.Denied -> {
        viewModel.emitDone()
      }
      ChatConnectionState.Disconnected -> {
        viewModel.emitDone()
      }
      ChatConnectionState.Error -> {
        viewModel.emitDone()
      }
      ChatConnectionState.FatalError -> {
        viewModel.emitDone()
      }
    }
  }
}

class ConversationEventHandler(private val viewModel: ChatFragmentViewModel) :
  Function1<ConversationEvent, Unit> {
  override fun invoke(event: ConversationEvent) {
    when (event) {
      is ConversationEvent.MessagesLoaded -> {
        // Each loaded message is converted, then copied into a fresh ArrayList, so the posted list
        // is a new mutable instance.
        val messageItems = event.messages.map { viewModel.toMessageItemUIModel(it) }
        val messages = ArrayList<MessageItemUIModel>()
        messages.addAll(messageItems)
        viewModel.messageLiveData.postValue(messages)
        viewModel.emitDone()
      }
      is ConversationEvent.ConversationError -> {
        // A conversation error posts only its text, while token expiry posts the event object
        // itself on the same errorEvent.
        viewModel.errorEvent.postValue(event.message)
      }
      ConversationEvent.TokenExpired -> {
        viewModel.errorEvent.postValue(event)
      }
      is ConversationEvent.MessageAdded -> {
        val messages = viewModel.messageLiveData
        // Skip messages that are already shown.
        val existing = messages.value?.firstOrNull { it.sid == event.message.sid }
        // When the live data holds no list yet, updated is null and null is posted. Otherwise the
        // new item is appended to the current list in place, and that same list is posted.
        if (existing == null) {
          val updated = messages.value?.apply { add(viewModel.toMessageItemUIModel(event.message)) }
          messages.postValue(updated)
        }
      }
      is ConversationEvent.MediaUploadState -> {
        when (val status = event.status) {
          is MediaUploadStatus.MediaStartUpload -> {
            viewModel.uploadStartedEvent.postValue(status)
          }
          is MediaUploadStatus.MediaUploadError -> {
            // Both a failed and a finished upload end the wait; only the failure also shows an
            // error, and progress only writes a log line.
            viewModel.emitDone()
            viewModel.showError("Upload image failed. please try again later")
          }
          is MediaUploadStatus.MediaUploadFinished -> {
            viewModel.emitDone()
          }
          is MediaUploadStatus.MediaUploadProgress -> {
            AppLog.debug("upload image in progress: " + status.uploadedBytes + " bytes sent.")
          }
        }
      }
      is ConversationEvent.ConversationEnded -> {
        // The end of the conversation is signalled with a Unit value through the store of the
        // session-about-to-end callback.
        viewModel.onSessionAboutToEndCallback.store.postValue(Unit)
      }
    }
  }
}
