/*
 * Applies one numbered UI update to a VideoVoiceFragment. The handler is built with an action code
 * and invoked with a value whose type that code fixes. Codes 0 and 4 to 6 show dialogs whose
 * button runs a VoiceVideoAction with its own code. Codes 1 to 3 and 8 update the doctor name and
 * the camera, mic and mirror controls, and 7 and 9 bind the local and remote participant views.
 * Any other code toggles the QR code image. All members are reached through the fragment, so its
 * binding and video controllers must exist when a value arrives.
 */
package app.consultation.ui2

import android.view.View
import androidx.core.view.isVisible
import com.galvara.consultation.R
import com.galvara.consultation.model.ParticipantViewState
import com.galvara.consultation.ui.VideoVoiceFragment
import com.galvara.consultation.view.ParticipantPrimaryView
import com.twilio.video.NetworkQualityLevel

class VideoVoiceHandler(
    private val fragment: VideoVoiceFragment,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        with(fragment) {
            when (action) {
                0 -> {
                    // A null exception message becomes the text "null" through toString. The retry
                    // button runs VoiceVideoAction code 7.
                    val message = (value as Exception).message.toString()
                    showErrorDialog(
                        title = message,
                        retryCallback = { VoiceVideoAction(fragment, 7).invoke() }
                    )
                }
                1 -> {
                    val doctorName = value as String
                    binding.tvDoctorName.text = doctorName
                }
                2 -> {
                    val isCameraSwitchOff = value as Boolean
                    // The camera button takes the flag as it is, while the local view's muted
                    // state takes its inverse. A value of true therefore leaves the local view
                    // unmuted.
                    binding.cameraButton.setActive(isCameraSwitchOff)
                    (localVideoController.participantView as ParticipantPrimaryView).setMuted(!isCameraSwitchOff)
                }
                3 -> {
                    val isMicMute = value as Boolean
                    binding.micButton.setActive(isMicMute)
                }
                4 -> {
                    // Dialog buttons map to VoiceVideoAction codes: session ended to 3, invalid
                    // session data to 4, and doctor disconnected to 6.
                    showErrorDialog(
                        title = "Session Ended!",
                        retryCallback = { VoiceVideoAction(fragment, 3).invoke() }
                    )
                }
                5 -> {
                    showErrorDialog(
                        title = "Invalid Session Data!",
                        retryCallback = { VoiceVideoAction(fragment, 4).invoke() }
                    )
                }
                6 -> {
                    // okText is the dialog's positive button label.
                    val okText = getString(R.string.doctor_disconnected_ok)

                    showInfoDialog(
                        description = "Doctor was disconnected! Thank you for your consult time with us.",
                        buttonText = okText,
                        retryCallback = { VoiceVideoAction(fragment, 6).invoke() }
                    )
                }
                7 -> {
                    // A null state hides the left container. A non-null state shows it and binds
                    // the local track with an empty identity.
                    val state = value as ParticipantViewState?
                    state?.let {
                        with(binding) {
                            containerLeft.visibility = View.VISIBLE
                            // A missing micEnabled value counts as enabled, so the view is bound
                            // unmuted. A missing mirrorState value defaults to mirrored.
                            localVideoController.bindParticipant(
                                "", it.videoTrack,
                                !(viewModel.micEnabled.value ?: true),
                                viewModel.mirrorState.value ?: true,
                                it.networkQualityLevel
                            )
                            val networkLevel = it.networkQualityLevel
                            // The connection quality icon is visible for unknown and for levels
                            // zero to three, and hidden only for levels four and five. For
                            // example, a level two update shows it.
                            when (networkLevel) {
                                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN -> {
                                    ivConnectionQuality.visibility = View.VISIBLE
                                }
                                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ZERO -> {
                                    ivConnectionQuality.visibility = View.VISIBLE
                                }
                                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ONE -> {
                                    ivConnectionQuality.visibility = View.VISIBLE
                                }
                                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_TWO -> {
                                    ivConnectionQuality.visibility = View.VISIBLE
                                }
                                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_THREE -> {
                                    ivConnectionQuality.visibility = View.VISIBLE
                                }
                                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FOUR -> {
                                    ivConnectionQuality.visibility = View.GONE
                                }
                                NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE -> {
                                    ivConnectionQuality.visibility = View.GONE
                                }
                            }
                        }
                    } ?: run {
                        binding.containerLeft.visibility = View.GONE
                    }
                }
                8 -> {
                    // The cast throws unless the value is a Boolean, which then becomes the local
                    // view's mirror flag.
                    val isMirror = value as Boolean
                    (localVideoController.participantView as ParticipantPrimaryView).setIsMirror(isMirror)
                }
                9 -> {
                    // The remote view is shown only when a video track exists and video is not
                    // switched off. A null identity is bound as empty, and mirroring is always off
                    // for this view.
                    val state = value as ParticipantViewState?
                    if (state?.videoTrack != null && !state.isVideoSwitchOff) {
                        binding.containerRight.visibility = View.VISIBLE
                        remoteVideoController.bindParticipant(
                            state.identity.orEmpty(),
                            state.videoTrack,
                            state.isMuted,
                            false,
                            state.networkQualityLevel
                        )
                    } else {
                        binding.containerRight.visibility = View.GONE
                    }
                }
                else -> {
                    // Every code outside 0 to 9 is read as a Boolean that sets whether the QR code
                    // is visible.
                    val enable = value as Boolean
                    binding.ivQrCode.isVisible = enable
                }
            }
        }
    }
}
