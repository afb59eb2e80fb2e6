/*
 * Runs one of several activity actions chosen by the branch index fixed at construction, so a
 * single callback type can serve many camera, permission and view-model events. The untyped
 * argument is read according to that branch: a Uri for navigation and logging, a Boolean for the
 * overlay toggles and detection flags, and nothing for camera start or the permission dialog.
 * Passing the wrong type to a branch makes its cast throw ClassCastException.
 */
package app.poc

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.room.f
import app.concurrent.TaskRunnable
import app.dialog.displayErrorMessageDialog
import logging.Logger as Logger2
import com.galvara.consultation.ui.poc.POCFaceCapturePreviewActivity
import com.galvara.consultation.ui.poc.POCVideoFaceDetectorActivity

class PocActivityCallback(
    private val activity: POCVideoFaceDetectorActivity,
    private val branchIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branchIndex) {
            0 -> {
                // Starts the camera once the camera provider is available
                val cameraManager = activity.cameraManager
                val context = cameraManager.activity
                val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                // The listener runs on the main thread only after the provider future completes,
                // and TaskRunnable receives that future along with the camera manager.
                cameraProviderFuture.addListener(
                    TaskRunnable(10, cameraManager, cameraProviderFuture),
                    ContextCompat.getMainExecutor(context),
                )
                Unit
            }
            1 -> {
                displayErrorMessageDialog(
                    activity,
                    null,
                    "Please accept the permissions to continue.",
                    "Exit",
                    f(activity, 10),
                )
                Unit
            }
            2 -> {
                val intent = Intent(activity, POCFaceCapturePreviewActivity::class.java)
                // The Uri is sent as a string under the "image-uri" extra, so the preview activity
                // must parse it back.
                intent.putExtra("image-uri", (value as Uri).toString())
                activity.startActivity(intent)
                // Finishing here takes the detector activity off the back stack once the preview
                // has been launched.
                activity.finish()
            }
            3 -> {
                activity.cameraManager.faceProcessor?.showingContour = value as Boolean
                Unit
            }
            4 -> {
                activity.cameraManager.faceProcessor?.showingLandmark = value as Boolean
                // The landmark view's visibility follows the same flag, and INVISIBLE keeps its
                // layout space.
                if (!((value as Boolean))) {
                    activity.binding.landmarkView.visibility = View.INVISIBLE
                } else {
                    activity.binding.landmarkView.visibility = View.VISIBLE
                }
                Unit
            }
            5 -> {
                // postValue may be called off the main thread; observers see the value later on
                // the main thread, and quick successive posts may arrive as just the last one.
                activity.viewModel.faceDetectedLiveData.postValue(value as Boolean)
                Unit
            }
            6 -> {
                activity.viewModel.faceCapturedLiveData.postValue(value as Boolean)
                Unit
            }
            else -> {
                // Every index outside 0 to 6, negatives included, lands here and expects a Uri.
                val uri = value as Uri
                Logger2.instance.log("image Uri: $uri")
                activity.viewModel.imageUriLiveData.postValue(uri)
                Unit
            }
        }
    }
}
