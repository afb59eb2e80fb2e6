/*
 * Dispatches the call screen's actions by actionId, with each instance bound to one fragment and
 * one id. The cases end the call, finish the activity, or navigate to the suggestion or chat
 * screens. Others toggle local audio and video, switch cameras, or show the Bluetooth explainer
 * and the end-call dialog. Every case returns Unit except case 2, which builds the view model's
 * Koin parameters.
 */
package app.consultation.ui2

import androidx.navigation.fragment.findNavController
import com.bumptech.glide.navigateIfActionExists
import logging.Logger
import com.galvara.consultation.R
import com.galvara.consultation.model.CameraPosition
import com.galvara.consultation.model.RoomEvent
import com.galvara.consultation.ui.VideoVoiceFragment
import device.network.DeviceInfoUtils
import org.koin.core.parameter.parametersOf

class VoiceVideoAction(private val fragment: VideoVoiceFragment, private val actionId: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (actionId) {
            // The call is ended first. A detached fragment with no activity therefore still ends
            // the call, and only the finish step is skipped.
            0 -> {
                val videoVoiceFragment = fragment
                videoVoiceFragment.viewModel.endCall()
                val activity = videoVoiceFragment.activity ?: return Unit
                return activity.finish()
            }
            1 -> {
                val videoVoiceFragment = fragment
                val fragmentManager = videoVoiceFragment.parentFragmentManager
                // A dialog already in the parent fragment manager under this tag means the
                // explainer is open. Returning here keeps a second copy from stacking on top of
                // it.
                val existingFragment = fragmentManager.findFragmentByTag("BluetoothExplainerDialog")
                if (existingFragment != null) return Unit

                val viewModel = videoVoiceFragment.viewModel
                val explainerState = viewModel.bluetoothExplainerState
                val bluetoothTracker = videoVoiceFragment.bluetoothTrackerLazy.value
                val preferenceContext = videoVoiceFragment.preferenceContextLazy.value

                if (DeviceInfoUtils.shouldRequestBluetoothConnect(videoVoiceFragment, bluetoothTracker, preferenceContext)) {
                    // the explainer is shown only once
                    if (!explainerState.shown) {
                        // The flag is set before the dialog is shown, so a repeated click while
                        // the dialog is still opening fails the check and does not show it again.
                        explainerState.shown = true
                        videoVoiceFragment.showBluetoothExplainer {}
                    }
                }
                return Unit
            }
            2 -> {
                val navigationArgument = fragment.navArgsLazy.value
                // The consultation data model from the navigation arguments is the view model's
                // single parameter.
                return parametersOf(navigationArgument.consultationDataModel)
            }
            3 -> {
                // Unlike case 5, this opens the post-consultation suggestion screen without ending
                // the call; case 6 does the same.
                val navController = fragment.findNavController()
                val navigationArgument = fragment.navArgsLazy.value
                val direction = ActionVideoVoiceFragmentToPostConsultationSuggestionFragment(navigationArgument.consultationDataModel)
                navController.navigateIfActionExists(direction)
                return Unit
            }
            4 -> {
                 val activity = fragment.activity ?: return Unit
                 return activity.finish()
            }
            5 -> {
             val videoVoiceFragment = fragment
             // This is the same navigation as cases 3 and 6, but endCall runs first. The
             // confirmation dialog in the else branch runs this case.
             videoVoiceFragment.viewModel.endCall()
             val navController = videoVoiceFragment.findNavController()
             val navigationArgument = videoVoiceFragment.navArgsLazy.value
             navController.navigateIfActionExists(ActionVideoVoiceFragmentToPostConsultationSuggestionFragment(navigationArgument.consultationDataModel))
             return Unit
            }
            6 -> {
             val videoVoiceFragment = fragment
             val navController = videoVoiceFragment.findNavController()
             val navigationArgument = videoVoiceFragment.navArgsLazy.value
             navController.navigateIfActionExists(ActionVideoVoiceFragmentToPostConsultationSuggestionFragment(navigationArgument.consultationDataModel))
             return Unit
            }
            7 -> {
             val activity = fragment.activity ?: return Unit
             return activity.finish()
            }
            8 -> {
                fragment.onPostCreate()
                return Unit
            }
            9 -> {
                val videoVoiceFragment = fragment
                val localMediaManager = videoVoiceFragment.viewModel.roomManager.mediaManager

                // The flag is "switched off". The test is "== false", so a null value takes the
                // else branch and adds an audio track.
                if (localMediaManager.audioEnabledState.value == false) {
                    // Check if track exists
                    val audioTrack = localMediaManager.audioTrack
                    // With no track, only the log and the flag change. The AudioOff room event is
                    // sent only when a track was actually removed.
                    if (audioTrack != null) {
                         // The track is unpublished when there is a local participant, then
                         // released. The reference is cleared so that a later toggle never touches
                         // the released track.
                         localMediaManager.localParticipant?.unpublishTrack(audioTrack)
                         audioTrack.release()
                         localMediaManager.audioTrack = null
                         videoVoiceFragment.viewModel.roomManager.sendRoomEvent(RoomEvent.LocalParticipantEvent.AudioOff)
                    }
                    localMediaManager.eventLogger.log("removeLocalAudioTrack")
                    // postValue applies the flag later on the main thread, so a read made right
                    // after this still sees the old value.
                    localMediaManager.audioEnabledState.postValue(true)
                } else {
                    localMediaManager.addAudioTrack()
                    localMediaManager.audioEnabledState.postValue(false)
                }
                return Unit
            }
            10 -> {
                val localMediaManager = fragment.viewModel.roomManager.mediaManager
                // As for audio, the flag is "switched off": false removes the camera track, and a
                // null value takes the else branch and adds it.
                if (localMediaManager.videoEnabledState.value == false) {
                     localMediaManager.removeVideoTrack()
                     localMediaManager.videoEnabledState.postValue(true)
                } else {
                    localMediaManager.addVideoTrack()
                    localMediaManager.videoEnabledState.postValue(false)
                }
                return Unit
            }
            11 -> {
                val cameraSource = fragment.viewModel.roomManager.mediaManager.cameraSource ?: return Unit
                val frontCameraId = cameraSource.frontCameraId
                if (frontCameraId != null) {
                    val backCameraId = cameraSource.backCameraId
                    if (backCameraId != null) {
                        val camera2Capturer = cameraSource.camera2Capturer
                        val cameraCapturer = cameraSource.cameraCapturer
                        // cameraCapturer is preferred over camera2Capturer for reading the current
                        // ID. If both are null, this throws rather than returning.
                        val currentCameraId = cameraCapturer?.cameraId
                            ?: camera2Capturer?.cameraId
                            ?: throw IllegalStateException("At least one camera capturer must not be null")
                        // Toggle to the camera that is not currently in use
                        val targetCameraId = if (currentCameraId != frontCameraId) frontCameraId else backCameraId
                        // With front "1" and back "0", a current ID of "0" switches to "1" and "1"
                        // switches to "0"; any other current ID goes to front. Each non-null
                        // capturer is switched.
                        cameraCapturer?.switchCamera(targetCameraId)
                        camera2Capturer?.switchCamera(targetCameraId)
                        val position = if (targetCameraId == frontCameraId) CameraPosition.FRONT else CameraPosition.BACK
                        // The position comes from the target ID, so config receives FRONT exactly
                        // when the target equals frontCameraId.
                        cameraSource.config.invoke(position)
                        return Unit
                    }
                }
                // Reached when the front or back ID is null. A null cameraSource has already
                // returned above without logging.
                Logger.warn("Front and back cameras need to both be available in order to switch between them")
                return Unit
            }
            12 -> {
                val navController = fragment.findNavController()
                // The chat dialog receives the view model's consultation, not the navigation
                // argument that the other routes pass.
                val direction = ActionVideoVoiceFragmentToChatDialog(fragment.viewModel.consultation)
                navController.navigateIfActionExists(direction)
                return Unit
            }
            else -> {
                val videoVoiceFragment = fragment
                // One dialog callback does nothing. The other builds a case-5 action on the same
                // fragment, which ends the call and opens the suggestion screen.
                videoVoiceFragment.showConfirmationDialog(R.string.title_end_consultation, R.string.end_consultation_confirmation_message, R.string.action_ok, R.string.action_cancel, {}, { VoiceVideoAction(videoVoiceFragment, actionId = 5).invoke() }, "")
                return Unit
            }
        }
    }
}
