/*
 * Receives camera and gallery results for ChatFragment. Type 0 expects a Boolean success flag and
 * reuses fragment.imageCaptureUri, which was set before launch. Other types expect a nullable Uri
 * and skip null.
 */
package app.consultation.ui2

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.galvara.consultation.ui.ChatFragment

class ChatImageResultCallback2(private val fragment: ChatFragment, private val type: Int) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(uri: Any?) {
        when (type) {
            0 -> {
                uri as Boolean
                if (uri) fragment.handleImageUri(fragment.imageCaptureUri)
            }
            else -> {
                uri as Uri?
                if (uri != null) fragment.handleImageUri(uri)
            }
        }
    }
}
