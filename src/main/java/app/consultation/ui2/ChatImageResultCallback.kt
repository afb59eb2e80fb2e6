/*
 * Passes the chat's image activity results to the dialog's onImageSelected: kind 0 expects the
 * camera's Boolean success flag, and other kinds expect a nullable picked URI.
 */
package app.consultation.ui2

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.galvara.consultation.ui.ChatDialogFragment

/**
 * Kind 0 handles the camera capture result; any other kind handles a picked image.
 */
class ChatImageResultCallback(
    private val chatDialog: ChatDialogFragment,
    private val kind: Int
) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(it: Any?) {
        when (kind) {
            0 -> {
                val success = it as Boolean
                if (success) {
                    // The capture result carries no URI, so the one stored on the dialog before
                    // the camera launched is used; a false result passes nothing on.
                    chatDialog.onImageSelected(chatDialog.imageCaptureUri)
                }
            }

            else -> {
                // A null URI means nothing was picked and is ignored.
                val uri = it as Uri?
                if (uri != null) {
                    chatDialog.onImageSelected(uri)
                }
            }
        }
    }
}
