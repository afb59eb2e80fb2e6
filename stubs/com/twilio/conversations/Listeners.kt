// Stand-in for the Twilio Conversations Android SDK, which no registry here serves.
package com.twilio.conversations

import com.twilio.util.ErrorInfo

fun interface CallbackListener<in T> {
    fun onSuccess(result: T)
    fun onError(errorInfo: ErrorInfo) {}
}

interface StatusListener {
    fun onSuccess()
    fun onError(errorInfo: ErrorInfo) {}
}

interface MediaUploadListener {
    fun onStarted()
    fun onProgress(progress: Long)
    fun onCompleted(mediaSid: String)
    fun onFailed(errorInfo: ErrorInfo)
}

interface ConversationsClientListener {
    fun onConversationAdded(conversation: Conversation?)
    fun onConversationUpdated(conversation: Conversation?, reason: Conversation.UpdateReason?)
    fun onConversationDeleted(conversation: Conversation?)
    fun onConversationSynchronizationChange(conversation: Conversation?)
    fun onError(errorInfo: ErrorInfo?)
    fun onUserUpdated(user: User?, reason: User.UpdateReason?)
    fun onUserSubscribed(user: User?)
    fun onUserUnsubscribed(user: User?)
    fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus?)
    fun onNewMessageNotification(conversationSid: String?, messageSid: String?, messageIndex: Long)
    fun onAddedToConversationNotification(conversationSid: String)
    fun onRemovedFromConversationNotification(conversationSid: String?)
    fun onNotificationSubscribed()
    fun onNotificationFailed(errorInfo: ErrorInfo?)
    fun onConnectionStateChange(state: ConversationsClient.ConnectionState?)
    fun onTokenExpired()
    fun onTokenAboutToExpire()
}

interface ConversationListener {
    fun onMessageAdded(message: Message?)
    fun onMessageUpdated(message: Message?, reason: Message.UpdateReason?)
    fun onMessageDeleted(message: Message?)
    fun onParticipantAdded(participant: Participant?)
    fun onParticipantUpdated(participant: Participant?, reason: Participant.UpdateReason?)
    fun onParticipantDeleted(participant: Participant?)
    fun onTypingStarted(conversation: Conversation?, participant: Participant?)
    fun onTypingEnded(conversation: Conversation?, participant: Participant?)
    fun onSynchronizationChanged(conversation: Conversation?)
}
