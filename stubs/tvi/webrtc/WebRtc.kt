// Stand-in for the WebRTC part of Twilio Video (package tvi.webrtc), which comes with the SDK's native code and
// can't load here: video frames as bitmaps, their sinks and observers, and the cameras of the device
// (the host's camera stand-in, hardware.camera.Cameras).
package tvi.webrtc

import android.content.Context
import android.graphics.Bitmap
import hardware.camera.Cameras

/** One picture of a video stream. */
class VideoFrame(val bitmap: Bitmap, val rotation: Int, val timestampNs: Long)

fun interface VideoSink {
    fun onFrame(frame: VideoFrame)
}

interface CapturerObserver {
    fun onCapturerStarted(success: Boolean)
    fun onCapturerStopped()
    fun onFrameCaptured(frame: VideoFrame)
}

/** The capturer's thread and texture in the SDK; frames here are bitmaps, so it only names the stream. */
class SurfaceTextureHelper(val name: String)

interface CameraEnumerator {
    val deviceNames: Array<String>
    fun isFrontFacing(deviceName: String): Boolean
    fun isBackFacing(deviceName: String): Boolean
}

/** The device's cameras through the Camera1 API. */
class Camera1Enumerator @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") captureToTexture: Boolean = true) : CameraEnumerator {
    override val deviceNames: Array<String> get() = Cameras.ids().toTypedArray()
    override fun isFrontFacing(deviceName: String) = Cameras.isFront(deviceName)
    override fun isBackFacing(deviceName: String) = Cameras.isBack(deviceName)
}

/** The device's cameras through the Camera2 API; the host's cameras answer Camera1 only (see Camera2Capturer.isSupported). */
class Camera2Enumerator(@Suppress("UNUSED_PARAMETER") context: Context) : CameraEnumerator {
    override val deviceNames: Array<String> get() = Cameras.ids().toTypedArray()
    override fun isFrontFacing(deviceName: String) = Cameras.isFront(deviceName)
    override fun isBackFacing(deviceName: String) = Cameras.isBack(deviceName)
}
