// Stand-in for the Twilio Conversations Android SDK (com.twilio.util part), which no registry here serves.
package com.twilio.util

enum class ErrorReason(val value: Int, val description: String) {
    Unknown(0, "Unknown error"),
    NetworkBecameUnreachable(1, "Network became unreachable"),
    Timeout(2, "Timeout"),
    Cancelled(3, "Cancelled"),
    CommandPermanentError(4, "Command permanent error"),
    MediaUploadError(5, "Media upload error"),
}

class ErrorInfo(
    val reason: ErrorReason = ErrorReason.Unknown,
    val status: Int = 0,
    val code: Int = 0,
    val message: String = "",
    val description: String = "",
) {
    override fun toString(): String = "ErrorInfo(reason=$reason, status=$status, code=$code, message='$message')"
}
