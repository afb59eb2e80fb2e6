/*
 * Same save handling as SaveImageCallback, except that a successful save sends the URI to the
 * callback given to the constructor instead of the controller's resultHandler. Errors, and saves
 * that return no URI, are logged and shown as a short toast on the main thread.
 */
package app.faceverification

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.consultation.listeners.FaceVerificationFunction
import logging.Logger

class SaveImageWithCallback(
    private val controller: FaceVerificationController,
    private val callback: FaceVerificationFunction
) : ImageCapture.OnImageSavedCallback {
    /**
     * Toasts must be posted to the main looper because the save callbacks arrive on a background
     * executor.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onError(error: ImageCaptureException) {
        Logger.error("error: ${error.message}")
        error.printStackTrace()
        mainHandler.post {
            Toast.makeText(
                controller.activity,
                "Save Image Failed. See the log for more information.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val savedUri: Uri? = output.savedUri
        // The supplied callback runs before the controller is released. A missing URI leaves the
        // controller unreleased.
        savedUri?.let {
            callback.invoke(it)
            controller.release()

        } ?: kotlin.run {
            Logger.error("error: SavedUri not found")
            mainHandler.post {
                Toast.makeText(
                    controller.activity,
                    "Save Image not found",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
