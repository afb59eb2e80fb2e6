/*
 * Hands an image stream, its MIME type and its file name to the chat manager to send in the named
 * chat.
 */
package app.consultation.ui2

import java.io.InputStream

suspend fun imageUploadCoroutine(
    viewModel: ChatFragmentViewModel,
    chatName: String,
    imageStream: InputStream,
    mimeType: String,
    fileName: String,
) {
    viewModel.chatManager.sendImageMessage(
        chatName, imageStream, mimeType, fileName
    )
}
