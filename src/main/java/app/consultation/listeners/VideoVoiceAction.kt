/*
 * VideoVoiceAction is a no-argument callback that runs one action for VideoVoiceFragment, selected
 * by a fixed case index. Index 0 returns injection parameters built from the navigation arguments,
 * and every other index returns Unit. Those indices end the call by disconnecting, finishing or
 * navigating, reconnect, toggle local audio or video, switch cameras, or open doctor details. Any
 * unlisted index shows a confirmation dialog whose second callback is a new instance with index 2,
 * so one dialog choice chains back into this class.
 */
package app.consultation.listeners

import androidx.navigation.fragment.findNavController
import app.base.BaseDialogFragment
import com.galvara.consultation.model.CameraPosition
import com.galvara.consultation.model.RoomEvent
import com.galvara.consultation.ui.VideoVoiceFragment
import logging.Logger as Logger3
import navigation.NavigationUtils
import org.koin.core.parameter.parametersOf

/**
 * Kotlin function implementation for VideoVoiceFragment
 */
class VideoVoiceAction(
    private val fragment: VideoVoiceFragment,
    private val caseIndex: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // This is the only branch with a non-Unit result: it wraps the navigation data
                // model as Koin parameters.
                return parametersOf(fragment.navArgs.value.dataModel)
            }
            1 -> {
                fragment.viewModel.disconnect()
                // If the fragment is already detached, activity is null and the safe call skips
                // finishing, although the disconnect has already run.
                fragment.activity?.finish()
            }
            2 -> {
                // Disconnecting before navigation separates this case from 4 and 5, which navigate
                // to the same details screen but stay connected.
                fragment.viewModel.disconnect()
                NavigationUtils.navigateSafely(
                    fragment.findNavController(),
                    ConsultationDetailsAction(fragment.navArgs.value.dataModel)
                )
            }
            3 -> {
                fragment.activity?.finish()
            }
            4 -> {
                NavigationUtils.navigateSafely(
                    fragment.findNavController(),
                    ConsultationDetailsAction(fragment.navArgs.value.dataModel)
                )
            }
            5 -> {
                NavigationUtils.navigateSafely(
                    fragment.findNavController(),
                    ConsultationDetailsAction(fragment.navArgs.value.dataModel)
                )
            }
            6 -> {
                fragment.activity?.finish()
            }
            7 -> {
                fragment.reconnect()
            }
            8 -> {
                val audioController = fragment.viewModel.roomManager.localParticipantManager
                // Comparing with false sends a null (not yet set) value to the else branch, so the
                // first toggle enables audio and posts false.
                if (audioController.audioOff.value == false) {
                    // Without a local track, unpublishing, release and the AudioOff event are all
                    // skipped, but the log and the posted state still run.
                    audioController.localAudioTrack?.let { track ->
                        audioController.localParticipant?.unpublishTrack(track)
                        track.release()
                        // Clearing the field after release means a later toggle sees no track
                        // rather than a released one.
                        audioController.localAudioTrack = null
                        audioController.events.emit(RoomEvent.LocalParticipantEvent.AudioOff)
                    }
                    audioController.logger.log("removeLocalAudioTrack")
                    // postValue hands the update to the main thread, so a value read immediately
                    // afterwards may still be the old one.
                    audioController.audioOff.postValue(true)
                } else {
                    audioController.enableAudio()
                    audioController.audioOff.postValue(false)
                }
            }
            9 -> {
                val videoController = fragment.viewModel.roomManager.localParticipantManager

                // As with audio, a null videoOff counts as off, so the first toggle enables video.
                if (videoController.videoOff.value == false) {
                    videoController.disableVideo()
                    videoController.videoOff.postValue(true)
                } else {
                    videoController.enableVideo()
                    videoController.videoOff.postValue(false)
                }

            }
            10 -> {
                // Switch the cameras between front and rear

                val cameraState = fragment.viewModel.roomManager.localParticipantManager.cameraSwitcher
                    ?: return Unit

                val frontCameraId = cameraState.frontCameraId
                val backCameraId = cameraState.backCameraId

                if (frontCameraId == null || backCameraId == null) {
                    // Switching needs both a front and a back camera
                    Logger3.shared.info("Front and back cameras need to both be available in order to switch between them")
                    return Unit
                }

                // Get the current camera id
                var cameraId = cameraState.cameraCapturer?.cameraId
                    ?: cameraState.camera2Capturer?.cameraId
                    ?: throw IllegalStateException("At least one camera capturer must not be null")

                // Swap the id
                cameraId = if (cameraId == frontCameraId) {
                    // Any current id that is not the front camera (the back one or another id)
                    // switches to front; only the front id switches to back.
                    backCameraId
                } else {
                    frontCameraId
                }

                // Swap the source
                cameraState.cameraCapturer?.switchCamera(cameraId)
                // If both capturers exist, both get the new id; a null capturer is skipped.
                cameraState.camera2Capturer?.switchCamera(cameraId)

                // The position comes from the new id, so switching away from the front camera
                // reports BACK.
                val cameraPosition = if (cameraId == frontCameraId) {
                    CameraPosition.FRONT
                } else {
                    CameraPosition.BACK
                }

                cameraState.onCameraSwitched.invoke(cameraPosition)
            }
            11 -> {

                NavigationUtils.navigateSafely(
                    fragment.findNavController(),
                    DoctorDetailsAction(
                        fragment.viewModel.consultationDataModel
                    )
                )
            }
            else -> {
                // The four numbers are string resource ids for the dialog text. The first callback
                // does nothing, and the second runs case 2, which disconnects and then navigates
                // to consultation details.
                BaseDialogFragment.displayConfirmDialog(
                    fragment,
                    2132018948,
                    2132017675,
                    2132017405,
                    2132017407,
                    {},
                    VideoVoiceAction(fragment, 2)
                )
            }
        }
        return Unit
    }

}
