/*
 * Action that showRetryableError sends, carrying both the message and the caller's callback.
 */
package app.base

data class DisplayRetryableError(val message: String, val callback: () -> Unit) : ErrorState()
