/*
 * Action that showUnavailableError sends, carrying only the message text.
 */
package app.base

data class DisplayUnavailableError(val message: String) : ErrorState()
