/*
 * Events a conversation can emit. Token expiry and the conversation's end carry no data, while the
 * others wrap an upload status, a message list, one message or error details.
 */
package com.galvara.consultation.model

sealed class ConversationEvent {
    object TokenExpired : ConversationEvent()

    data class MediaUploadState(val status: MediaUploadStatus) : ConversationEvent()

    data class MessagesLoaded(val messages: List<Message>) : ConversationEvent()

    data class MessageAdded(val message: Message) : ConversationEvent()

    object ConversationEnded : ConversationEvent()

    /**
     * Keeps a numeric code alongside two text fields, message and reason.
     */
    data class ConversationError(val code: Int, val message: String, val reason: String) :
        ConversationEvent()
}
