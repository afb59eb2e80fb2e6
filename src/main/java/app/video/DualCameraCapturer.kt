/*
 * Wraps either a CameraCapturer or a Camera2Capturer behind one VideoCapturer, and also carries
 * the chosen front and back camera ids and a config callback taking a CameraPosition. Each
 * override forwards to cameraCapturer when it is set, otherwise to camera2Capturer. If both are
 * set, the Camera2 one is never called. If neither is set, the calls do nothing and isScreencast
 * reports false.
 */
package app.video

import android.content.Context
import com.twilio.video.Camera2Capturer
import com.twilio.video.CameraCapturer
import com.twilio.video.VideoCapturer
import com.galvara.consultation.model.CameraPosition
import tvi.webrtc.CapturerObserver
import tvi.webrtc.SurfaceTextureHelper

class DualCameraCapturer(
    val frontCameraId: String?,
    val backCameraId: String?,
    val cameraCapturer: CameraCapturer? = null,
    val camera2Capturer: Camera2Capturer? = null,
    val config: (CameraPosition) -> Unit,
) : VideoCapturer {

    override fun initialize(
        surfaceTextureHelper: SurfaceTextureHelper,
        context: Context,
        capturerObserver: CapturerObserver
    ) {
        if (cameraCapturer != null) {
            cameraCapturer.initialize(surfaceTextureHelper, context, capturerObserver)
        } else if (camera2Capturer != null) {
            camera2Capturer.initialize(surfaceTextureHelper, context, capturerObserver)
        }
    }

    override fun isScreencast(): Boolean {
        return when {
            cameraCapturer != null -> cameraCapturer.isScreencast
            camera2Capturer != null -> camera2Capturer.isScreencast
            else -> false
        }
    }

    /**
     * Start and stop use the same precedence as initialize, so they always reach the capturer that
     * was initialized.
     */
    override fun startCapture(width: Int, height: Int, framerate: Int) {
        if (cameraCapturer != null) {
            cameraCapturer.startCapture(width, height, framerate)
        } else if (camera2Capturer != null) {
            camera2Capturer.startCapture(width, height, framerate)
        }
    }

    override fun stopCapture() {
        if (cameraCapturer != null) {
            cameraCapturer.stopCapture()
        } else if (camera2Capturer != null) {
            camera2Capturer.stopCapture()
        }
    }
}
