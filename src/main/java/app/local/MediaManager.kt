package app.local

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.conversation.RoomManager
import app.monitoring.CrashLogger
import app.preferences.VideoConfigurationPreferences
import app.video.Camera2CapturerListener
import app.video.CameraCapturerListener
import app.video.CameraSelector
import app.video.DualCameraCapturer
import com.galvara.consultation.model.CameraPosition
import com.galvara.consultation.model.RoomEvent
import com.twilio.video.Camera2Capturer
import com.twilio.video.CameraCapturer
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalTrackPublicationOptions
import com.twilio.video.LocalVideoTrack
import com.twilio.video.TrackPriority
import tvi.webrtc.Camera1Enumerator
import tvi.webrtc.Camera2Enumerator
import timber.log.Timber

/**
 * The local side of a call: the microphone and camera tracks, their publication to the local
 * participant once the room is connected, and the camera switch. audioEnabledState and
 * videoEnabledState are true while the user has switched the microphone or the camera off.
 */
class MediaManager(
    private val context: Context,
    private val roomManager: RoomManager,
    private val videoConfigurationSharedPreference: VideoConfigurationPreferences,
    private val onCameraSwitched: (Boolean) -> Unit,
) {
    val audioEnabledState = MutableLiveData<Boolean>()
    val videoEnabledState = MutableLiveData<Boolean>()
    var localParticipant: LocalParticipant? = null
    var audioTrack: LocalAudioTrack? = null
    var videoTrack: LocalVideoTrack? = null
    var cameraSource: DualCameraCapturer? = null

    /** Voice consultations keep the camera to themselves. */
    var shouldPublishVideo: Boolean = true

    /** Names of the local video tracks, for the room stats. */
    val statsMap = mutableMapOf<String, String>()
    val eventLogger = CrashLogger

    fun addAudioTrack() {
        if (audioTrack != null) return
        val track = LocalAudioTrack.create(context, true, MICROPHONE_TRACK_NAME) ?: return
        audioTrack = track
        localParticipant?.publishTrack(track)
        roomManager.sendRoomEvent(RoomEvent.LocalParticipantEvent.AudioOn)
        eventLogger.log("addLocalAudioTrack")
    }

    /** Unpublishes and releases the microphone track. */
    fun stopAudio() {
        audioTrack?.let { track ->
            localParticipant?.unpublishTrack(track)
            track.release()
            audioTrack = null
            roomManager.sendRoomEvent(RoomEvent.LocalParticipantEvent.AudioOff)
        }
    }

    fun addVideoTrack() {
        if (videoTrack != null) return
        val capturer = cameraSource ?: createCameraSource() ?: return
        cameraSource = capturer
        val track = LocalVideoTrack.create(context, true, capturer, CAMERA_TRACK_NAME) ?: return
        videoTrack = track
        statsMap[track.name] = CAMERA_TRACK_NAME
        if (shouldPublishVideo) {
            localParticipant?.publishTrack(track, LocalTrackPublicationOptions(TrackPriority.LOW))
        }
        roomManager.sendRoomEvent(RoomEvent.LocalParticipantEvent.VideoTrackUpdated(track))
        eventLogger.log("addLocalVideoTrack")
    }

    /** Unpublishes and releases the camera track; the camera itself is let go with it. */
    fun removeVideoTrack() {
        videoTrack?.let { track ->
            localParticipant?.unpublishTrack(track)
            statsMap.remove(track.name)
            track.release()
            videoTrack = null
            roomManager.sendRoomEvent(RoomEvent.LocalParticipantEvent.VideoTrackUpdated(null))
        }
        eventLogger.log("removeLocalVideoTrack")
    }

    fun stopVideo() = removeVideoTrack()

    /**
     * Opens the front camera (the back one when there is none), through Camera2 where the device
     * supports it. Null when the device has no usable camera.
     */
    private fun createCameraSource(): DualCameraCapturer? {
        val useCamera2 = Camera2Capturer.isSupported(context)
        val enumerator = if (useCamera2) Camera2Enumerator(context) else Camera1Enumerator()
        val (frontCameraId, backCameraId) = CameraSelector.selectCameras(enumerator, context, useCamera2) ?: return null
        val cameraId = frontCameraId ?: backCameraId ?: return null
        val onPosition: (CameraPosition) -> Unit = { position -> onCameraSwitched(position == CameraPosition.FRONT) }
        Timber.d("Opening camera %s (camera2: %s)", cameraId, useCamera2)
        val source = if (useCamera2) {
            DualCameraCapturer(frontCameraId, backCameraId, camera2Capturer = Camera2Capturer(context, cameraId, Camera2CapturerListener()), config = onPosition)
        } else {
            DualCameraCapturer(frontCameraId, backCameraId, cameraCapturer = CameraCapturer(context, cameraId, CameraCapturerListener()), config = onPosition)
        }
        onPosition(if (cameraId == frontCameraId) CameraPosition.FRONT else CameraPosition.BACK)
        return source
    }

    companion object {
        const val MICROPHONE_TRACK_NAME = "microphone"
        const val CAMERA_TRACK_NAME = "camera"
    }
}
