package app.consultation.listeners

import android.view.View
import app.base.BaseDialogFragment
import com.galvara.consultation.model.ParticipantViewState
import com.galvara.consultation.ui.VideoVoiceFragment
import com.galvara.consultation.view.ParticipantPrimaryView
import com.twilio.video.NetworkQualityLevel

/** Kotlin function implementation for VideoVoiceFragment */
class VideoVoiceFunction(
    private val fragment: VideoVoiceFragment,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * VideoVoiceFunction is a one-argument callback for VideoVoiceFragment that applies one kind
     * of update, selected by a fixed case index. Depending on the index, p1 must be a status
     * String, a Boolean flag, Unit, a nullable ParticipantViewState, or an Exception in the
     * default branch, and a mismatch fails at the cast. Most cases update views in the fragment's
     * binding. Others show a dialog whose button runs a VideoVoiceAction: case 4 or 5 navigates to
     * consultation details, and case 6 or 3 finishes the activity. Every branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val session = p1 as String
                // Calling toString on a String returns the same text.
                fragment.binding.statusText.text = session.toString()
            }
            1 -> {
                val isMute = p1 as Boolean
                // The button takes the flag as given, but the primary view gets its negation: true
                // marks the button active and the view not muted.
                fragment.binding.microphoneButton.setActive(isMute)
                (fragment.localParticipantController.view as ParticipantPrimaryView).setMuted(!isMute)
            }
            2 -> {
                val isCamera = p1 as Boolean
                fragment.binding.cameraButton.setActive(isCamera)
            }
            3 -> {
                // Dismissing this dialog runs VideoVoiceAction case 4, which navigates to
                // consultation details without disconnecting.
                BaseDialogFragment.displayErrorDialog(
                    fragment,
                    title = "Session Ended!",
                    onPositiveClick = VideoVoiceAction(fragment, 4)
                )
            }
            4 -> {
                // This dialog's button runs VideoVoiceAction case 6, which only finishes the host
                // activity.
                BaseDialogFragment.displayErrorDialog(
                    fragment,
                    title = "Invalid Session Data!",
                    onPositiveClick = VideoVoiceAction(fragment, 6)
                )
            }
            5 -> {
                val cancelDoctor = p1 as Unit

                // The button runs VideoVoiceAction case 5, which navigates to consultation
                // details.
                BaseDialogFragment.displayInfoDialogWithDefaults(
                    fragment,
                    message = "Doctor was disconnected! Thank you for your consult time with us.",
                    positiveButtonText = fragment.getString(2132017408),
                    onPositiveClick = VideoVoiceAction(fragment, 5)
                )
            }
            6 -> {
                // A null state takes the else branch and hides the local container instead of
                // rendering.
                val participantViewState = p1 as ParticipantViewState?
                if (participantViewState != null) {
                    participantViewState?.let { item ->
                        fragment.binding.localParticipantContainer.visibility = View.VISIBLE
                        // The local view gets an empty identity. It is muted only when
                        // audioEnabled is false, because a null value counts as enabled, and a
                        // null mirror setting defaults to true.
                        fragment.localParticipantController.renderParticipant(
                            "",
                            item!!.videoTrack,
                            !(fragment.viewModel.audioEnabled.value ?: true),
                            fragment.viewModel.mirrorEnabled.value ?: true,
                            item!!.networkQualityLevel
                        )
                        // Quality levels from UNKNOWN through THREE show the poor-network
                        // indicator; only FOUR and FIVE hide it. For example, a THREE reading
                        // shows it.
                        when (item!!.networkQualityLevel) {
                            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN -> {
                                fragment.binding.poorNetworkIndicator.visibility = View.VISIBLE
                                item.networkQualityLevel
                            }
                            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ZERO -> {
                                fragment.binding.poorNetworkIndicator.visibility = View.VISIBLE
                                item.networkQualityLevel
                            }
                            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ONE -> {
                                fragment.binding.poorNetworkIndicator.visibility = View.VISIBLE
                                item.networkQualityLevel
                            }
                            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_TWO -> {
                                fragment.binding.poorNetworkIndicator.visibility = View.VISIBLE
                                item.networkQualityLevel
                            }
                            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_THREE -> {
                                fragment.binding.poorNetworkIndicator.visibility = View.VISIBLE
                                item.networkQualityLevel
                            }
                            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FOUR -> {
                                fragment.binding.poorNetworkIndicator.visibility = View.GONE
                            }
                            NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE -> {
                                fragment.binding.poorNetworkIndicator.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    fragment.binding.localParticipantContainer.visibility = View.GONE
                }
            }
            7 -> {
                val isMirror = p1 as Boolean

                (fragment.localParticipantController.view as ParticipantPrimaryView).setIsMirror(isMirror)
            }
            8 -> {
                val participantViewState = p1 as ParticipantViewState?
                if (participantViewState != null && participantViewState.videoTrack != null && participantViewState.isVideoSwitchOff == false) {
                    fragment.binding.remoteParticipantContainer.visibility = View.VISIBLE
                    // The remote view is never mirrored, unlike the local view, which uses the
                    // mirror setting.
                    fragment.remoteParticipantController.renderParticipant(
                        participantViewState.identity ?: "",
                        participantViewState.videoTrack,
                        participantViewState.isMuted,
                        false,
                        participantViewState.networkQualityLevel
                    )
                } else {
                    fragment.binding.remoteParticipantContainer.visibility = View.GONE
                }
            }
            9 -> {
                val isRemoteVideo = p1 as Boolean

                // true shows the remote video indicator and false removes it from the layout.
                fragment.binding.remoteVideoIndicator.visibility =
                    if (isRemoteVideo) View.VISIBLE else View.GONE
            }
            else -> {
                // Any index from 10 up lands here, so p1 must be an Exception. A null message is
                // rendered as the text "null" by toString.
                val error = p1 as Exception
                // The error dialog's button runs VideoVoiceAction case 3, which finishes the
                // activity without disconnecting.
                BaseDialogFragment.displayErrorDialog(
                    fragment,
                    message = error.message.toString(),
                    onPositiveClick = VideoVoiceAction(fragment, 3)
                )
            }
        }
        return Unit
    }
}
