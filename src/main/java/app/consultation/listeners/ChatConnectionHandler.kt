/*
 * Routes chat callbacks into ConsultationChatViewModel. Kind 0 treats the input as a
 * ChatConnectionState and any other kind treats it as a ConversationEvent; each case posts to one
 * of the view model's LiveData streams. On Connected it either handles the conversation it already
 * holds or asks the conversations client to fetch the session's conversation by name through
 * ConversationFetchCallback. invoke always returns Unit, so callers use it only for its side
 * effects.
 */
package app.consultation.listeners

import app.consultation.chat.ConversationFetchCallback
import logging.Logger as Logger2
import com.galvara.consultation.model.ChatConnectionState
import com.galvara.consultation.model.ConversationEvent
import com.galvara.consultation.model.MediaUploadStatus
import com.twilio.conversations.Conversation

/**
 * kind is fixed at construction and decides which input type invoke casts to, so passing the other
 * type throws ClassCastException.
 */
class ChatConnectionHandler(
    private val viewModel: ConsultationChatViewModel,
    private val kind: Int,
) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        return when (kind) {
            0 -> {
                val connectionState = input as ChatConnectionState
                viewModel.apply {
                    // Every connection state, Connecting included, is posted first, so observers
                    // see it before the branch-specific work below.
                    messageEvents.postValue(connectionState)
                    when (connectionState) {
                        ChatConnectionState.Connected -> {
                            // Clears any earlier error text once the connection is up.
                            errorMessage.postValue("")

                            val sessionChatName = consultationData.sessionChannel.sessionChatName
                            val manager = chatManager

                            // A conversation already held under the session's chat name is reused
                            // instead of being fetched again.
                            if (manager.conversation?.uniqueName == sessionChatName) {
                                // Only a fully synchronized conversation is passed to
                                // handleConversation; otherwise this branch only logs the current
                                // status.
                                if (manager.conversation?.synchronizationStatus == Conversation.SynchronizationStatus.ALL) {
                                    manager.handleConversation(manager.conversation!!)
                                } else {
                                    // Wait for callback
                                    Logger2.debug("Conversation not yet synchronized. Waiting for onConversationSynchronizationChange.")
                                    manager.logger.log("Conversation not yet synchronized. Current status: ${manager.conversation?.synchronizationStatus}")
                                }
                            } else {
                                manager.logger.log("fetchConversationByChatName : $sessionChatName")
                                // The safe call means no fetch is issued when the client is null.
                                // The callback is given the manager and the requested name.
                                manager.conversationsClient?.getConversation(
                                    sessionChatName,
                                    ConversationFetchCallback(manager, sessionChatName)
                                )
                            }
                            // Called even when the conversation is still unsynchronized or being
                            // fetched.
                            emitSuccess()
                        }

                        // Connecting adds nothing beyond the state already posted above.
                        ChatConnectionState.Connecting -> {}
                        ChatConnectionState.Denied -> {
                            emitSuccess()
                        }

                        ChatConnectionState.Disconnected -> {
                            emitSuccess()
                        }

                        ChatConnectionState.Error -> {
                            emitSuccess()

                        }

                        ChatConnectionState.FatalError -> {
                            emitSuccess()
                        }
                    }
                }
                Unit
            }

            else -> {
                // Any kind other than 0 lands here, so the input must be a ConversationEvent.
                val events = input as ConversationEvent

                events.let {
                    viewModel.apply {
                        when (it) {
                            is ConversationEvent.MessagesLoaded -> {
                                // MessagesLoaded replaces the whole list with a new mutable
                                // ArrayList, which MessageAdded later appends to in place.
                                val list =
                                    it.messages.map { msg ->
                                        toUiModel(msg)
                                    }          // Message ➜ MessageItemUIModel
                                messagesLiveData.postValue(ArrayList(list))
                                emitSuccess()
                            }

                            is ConversationEvent.ConversationEnded -> {
                                stateEvents.postValue(Unit)
                            }

                            is ConversationEvent.ConversationError -> {
                                mediaEvents.postValue(it)
                            }

                            is ConversationEvent.MediaUploadState -> {
                                when (it.status) {
                                    is MediaUploadStatus.MediaStartUpload -> {
                                        clearErrorMessage()
                                    }

                                    is MediaUploadStatus.MediaUploadError -> {
                                        // An upload failure calls emitSuccess like the other end
                                        // states and then posts a retry message for the user.
                                        emitSuccess()
                                        postInfoMessage("Upload image failed. please try again later")

                                    }

                                    is MediaUploadStatus.MediaUploadFinished -> {
                                        emitSuccess()
                                    }

                                    is MediaUploadStatus.MediaUploadProgress -> {
                                        // Progress is only logged; no LiveData is updated.
                                        Logger2.debug("upload image in progress: ${(it.status as MediaUploadStatus.MediaUploadProgress).uploadedBytes} bytes sent.")

                                    }
                                }

                            }

                            // TokenExpired is matched by equality rather than by type.
                            ConversationEvent.TokenExpired -> {
                                errorEvents.postValue(Unit)
                            }

                            is ConversationEvent.MessageAdded -> {
                                val currentList = messagesLiveData.value

                                // Check if message already exists by `sid`
                                val alreadyExists = messagesLiveData.value?.any { item -> item.sid == it.message.sid } ?: false

                                if (!alreadyExists) {
                                    messagesLiveData.value?.add(toUiModel(it.message))
                                    // The list is changed in place, so the same instance is posted
                                    // again to notify observers.
                                    messagesLiveData.postValue(messagesLiveData.value)
                                }
                            }

                        }

                    }
                }
                Unit
            }


        }
    }
}
