/*
 * Handles the result of the photo save that CaptureTimer starts. On success it hands the saved Uri
 * to the controller's onSaved and then shuts the camera down. On an error or a missing Uri it logs
 * and shows a short toast. CameraX calls these methods on the executor given to takePicture, so
 * all UI work is posted to the main thread.
 */
package face.camera

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import logging.Logger as Logger2

class DefaultImageSaveCallback(
    private val controller: FaceCameraController
) : ImageCapture.OnImageSavedCallback {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onError(error: ImageCaptureException) {
        Logger2.d("error: ${error.message}")
        error.printStackTrace()
        mainHandler.post {
            Toast.makeText(controller.activity, "Save Image Failed. See the log for more information.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // If savedUri is null, the run branch only logs and shows a toast, so onSaved is never
        // called and the camera stays bound.
        outputFileResults.savedUri?.let {
            mainHandler.post {
                controller.onSaved.invoke(it)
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
