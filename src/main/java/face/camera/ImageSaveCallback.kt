/*
 * Handles a photo save the same way as DefaultImageSaveCallback, except that the saved Uri goes to
 * the onSaved passed in rather than to the controller's own. On success it calls onSaved and then
 * shuts the camera down, both on the main thread. Errors and a missing Uri only log and show a
 * toast.
 */
package face.camera

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.consultation.ui2.DialogArgs
import logging.Logger as Logger2

class ImageSaveCallback(
    private val controller: FaceCameraController,
    private val onSaved: DialogArgs
) : ImageCapture.OnImageSavedCallback {

    /**
     * Results arrive on the capture executor, so toasts, onSaved and the shutdown are all posted
     * to the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onError(error: ImageCaptureException) {
        Logger2.d("error: ${error.message}")
        error.printStackTrace()
        mainHandler.post {
            Toast.makeText(controller.activity, "Save Image Failed. See the log for more information.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        outputFileResults.savedUri?.let {
            mainHandler.post {
                // onSaved runs before shutdownCamera, so it receives the Uri while the camera is
                // still bound.
                onSaved.invoke(it)
                controller.shutdownCamera()
            }
        } ?: kotlin.run {
            Logger2.d("error: SavedUri not found")
            mainHandler.post {
                Toast.makeText(controller.activity, "Save Image not found", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
