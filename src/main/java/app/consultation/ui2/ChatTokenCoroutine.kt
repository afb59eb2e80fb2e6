/*
 * Sends the typed text, trimmed of surrounding whitespace, through the view model's chat manager.
 */
package app.consultation.ui2

suspend fun chatTokenCoroutine(text: String, viewModel: ChatFragmentViewModel) {
    viewModel.chatManager.sendTextMessage(text.trim())
}
