/*
 * Connects the chat manager using the session token from the consultation's session channel.
 */
package app.consultation.ui2

suspend fun sessionTokenFetchCoroutine(viewModel: ChatFragmentViewModel){
    viewModel.chatManager.connect(viewModel.consultationData.sessionChannel.sessionToken)
}
