/*
 * Error action holding one message, sent by showUnavailableError through the action channel.
 */
package app.coroutines2

data class DisplayUnavailableError(val message: String) : DisplayError()
