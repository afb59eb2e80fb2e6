/*
 * Error action holding one message; BaseViewModel.showGeneralError sends it through the action
 * channel.
 */
package app.coroutines2

data class DisplayGeneralError(val message: String) : DisplayError()
