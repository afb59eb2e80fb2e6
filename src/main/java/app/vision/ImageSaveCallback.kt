/*
 * Receives CameraX image-save results for a CameraManager2 host. A saved URI is passed to
 * host.onSavedUriReceived, while an error or a missing URI is logged and shown to the user as a
 * short toast.
 */
package app.vision

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import logging.Logger as Logger2

class ImageSaveCallback(
    val host: CameraManager2
) : ImageCapture.OnImageSavedCallback {

    /**
     * Toasts are posted through the main looper because these callbacks are not guaranteed to run
     * on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onError(error: ImageCaptureException) {
        Logger2.d("error: ${error.message}")
        error.printStackTrace()
        mainHandler.post {
            Toast.makeText(host.context,
                "Save Image Failed. See the log for more information.",
                Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val savedUri = outputFileResults.savedUri
        // savedUri is nullable in OutputFileResults, so this branch covers a save that reports no
        // URI.
        if (savedUri != null) {
            host.onSavedUriReceived(savedUri)
        } else {
            Logger2.d("error: SavedUri not found")
            mainHandler.post {
                Toast.makeText(host.context,
                    "Save Image not found",
                    Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
