package com.galvara.consultation.model

/**
 * Tracks the media upload of one message, keyed by messageUUID. The property is open so each data
 * class can override it in its constructor, which makes it part of equals and copy.
 */
sealed class MediaUploadStatus(open val messageUUID: String) {
    data class MediaStartUpload(override val messageUUID: String) : MediaUploadStatus(messageUUID)

    /**
     * uploadedBytes is a Long, so counts past the Int limit of about 2.1 billion do not overflow.
     */
    data class MediaUploadProgress(override val messageUUID: String, val uploadedBytes: Long) :
        MediaUploadStatus(messageUUID)

    data class MediaUploadFinished(override val messageUUID: String) : MediaUploadStatus(messageUUID)

    data class MediaUploadError(
        override val messageUUID: String,
        val code: Int,
        val message: String,
        val reason: String
    ) : MediaUploadStatus(messageUUID)
}
