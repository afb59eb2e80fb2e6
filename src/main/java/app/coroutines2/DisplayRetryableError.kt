/*
 * Error action pairing a message with the retry callback passed to showRetryableError.
 */
package app.coroutines2

data class DisplayRetryableError(
    val message: String,
    val callback: () -> Unit
) : DisplayError()
