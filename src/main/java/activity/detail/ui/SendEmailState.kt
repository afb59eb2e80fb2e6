/*
 * Immutable snapshot of the send form: the typed address, whether a send is in progress, and an
 * optional error reason.
 */
package activity.detail.ui

data class SendEmailState(
    val email: String,
    val isSending: Boolean,
    val error: OrderErrorReason?,
) {
    override fun toString(): String =
        "State(email=" + email + ", isSending=" + isSending + ", error=" + error + ")"
}
