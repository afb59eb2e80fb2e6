/*
 * Suspending step that connects the view model's chat manager with the session token from its
 * consultation data.
 */
package app.consultation.listeners

suspend fun ChatSessionTokenCoroutine(viewModel: ConsultationChatViewModel) {
    viewModel.chatManager.connect(viewModel.consultationData.sessionChannel.sessionToken)
}
