/*
 * Action that showGeneralError sends through the view model's action channel, carrying its
 * message.
 */
package app.base

data class DisplayGeneralError(val message: String) : ErrorState()
