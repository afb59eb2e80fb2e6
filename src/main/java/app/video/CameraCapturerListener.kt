/*
 * Implements the CameraCapturer listener with empty bodies, ignoring first-frame, camera-switch
 * and error-code callbacks.
 */
package app.video

import com.twilio.video.CameraCapturer

class CameraCapturerListener : CameraCapturer.Listener {
    override fun onFirstFrameAvailable() {

    }

    override fun onCameraSwitched(newCameraId: String) {
    }

    override fun onError(errorCode: Int) {
    }
}
