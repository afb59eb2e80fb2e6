/*
 * Implements the Camera2Capturer listener with empty bodies, so first-frame, camera-switch and
 * error callbacks are ignored.
 */
package app.video

import com.twilio.video.Camera2Capturer

class Camera2CapturerListener : Camera2Capturer.Listener {
    override fun onFirstFrameAvailable() {

    }

    override fun onCameraSwitched(newCameraId: String) {

    }

    override fun onError(camera2CapturerException: Camera2Capturer.Exception) {

    }
}
