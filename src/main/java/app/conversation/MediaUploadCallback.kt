/*
 * Relays one media upload's SDK lifecycle callbacks to the conversation manager's listener as
 * MediaUploadState events, each tagged with the caller-supplied mediaId. The uploadLabel only
 * appears in log lines. Every event is dropped when no listener is set.
 */
package app.conversation

import com.galvara.consultation.model.ConversationEvent
import com.galvara.consultation.model.MediaUploadStatus
import com.twilio.conversations.MediaUploadListener
import com.twilio.util.ErrorInfo
import timber.log.Timber

class MediaUploadCallback(private val uploadLabel: String, private val conversationManager: ChatConversationManager, private val mediaId: String): MediaUploadListener {

    override fun onStarted() {
        Timber.d("Upload started for $uploadLabel")
        conversationManager.conversationEventListener?.invoke(
            ConversationEvent.MediaUploadState(
                MediaUploadStatus.MediaStartUpload(mediaId)
            ))
    }

    /**
     * The SDK passes progress as a cumulative byte count, which is forwarded unchanged.
     */
    override fun onProgress(progress: Long) {
        Timber.d("Upload progress for $uploadLabel: $progress bytes")
        conversationManager.conversationEventListener?.invoke(
            ConversationEvent.MediaUploadState(
                MediaUploadStatus.MediaUploadProgress(mediaId, progress)
            ))
    }

    override fun onCompleted(mediaSid: String) {
        Timber.d("Upload for $uploadLabel complete: $mediaSid")
        // The finished event carries mediaId rather than the SDK's mediaSid, which only reaches
        // the log.
        conversationManager.conversationEventListener?.invoke(
            ConversationEvent.MediaUploadState(
                MediaUploadStatus.MediaUploadFinished(mediaId)
            ))

    }

    override fun onFailed(errorInfo: ErrorInfo) {
        Timber.e("Upload failed: $errorInfo")
        // The failure is recorded as an exception before the listener is told, so it is logged
        // even with no listener.
        conversationManager.logger.recordException(Exception("UploadMediaFailed: [${errorInfo.code}] ${errorInfo.message}\nreason: ${errorInfo.reason.description}"))
        conversationManager.conversationEventListener?.invoke(
            ConversationEvent.MediaUploadState(
                MediaUploadStatus.MediaUploadError(mediaId, errorInfo.code, errorInfo.message, errorInfo.reason.description)
            ))
    }
}
