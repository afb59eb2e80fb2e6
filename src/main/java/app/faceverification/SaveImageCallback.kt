/*
 * Receives the outcome of a CameraX photo save. On success, the saved URI goes to the controller's
 * resultHandler and the controller is then released. When the save fails, or when no URI comes
 * back, the error is logged and a short toast is shown on the main thread.
 */
package app.faceverification

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import logging.Logger

class SaveImageCallback(
    private val controller: FaceVerificationController
) : ImageCapture.OnImageSavedCallback {
    /**
     * The save callbacks run on the capture executor, so the toasts are posted through a
     * main-looper handler.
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
        // The controller is released only after its handler has received the URI. When no URI
        // comes back, the controller is not released.
        savedUri?.let {
            controller.resultHandler.invoke(it)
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
