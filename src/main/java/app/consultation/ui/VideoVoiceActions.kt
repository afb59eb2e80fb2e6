/*
 * Runs three no-argument actions behind one () -> Unit type, chosen by kind. They move the
 * follow-up flow to the detail step, start a channel fetch for the self-payment summary, or open
 * the audio output sheet. The receiver is cast on each call, so a wrong pairing fails only when
 * invoked.
 */
package app.consultation.ui

import androidx.lifecycle.viewModelScope
import app.audio.AudioOutputBottomSheet
import app.followup.FetchChannelsJob
import app.followup.FollowUpStep
import app.followup.FollowUpViewModel
import com.galvara.consultation.ui.VideoVoiceFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Function-reference adapter; [kind] selects which member of [receiver] is invoked.
 */
class VideoVoiceActions(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as FollowUpViewModel).uiState.update { it.copy(step = FollowUpStep.DETAIL) }
            1 -> {
                val viewModel = receiver as FollowUpViewModel
                // The token comes from the state at call time; if the summary or its token is
                // null, no fetch is launched.
                val paymentSummaryToken = viewModel.uiState.value.selfPaymentSummary?.paymentSummaryToken
                if (paymentSummaryToken != null) {
                    viewModel.viewModelScope.launch(block = FetchChannelsJob(viewModel, paymentSummaryToken, null))
                }
            }
            else -> {
                val fragment = receiver as VideoVoiceFragment
                // Only one audio output sheet at a time
                if (fragment.childFragmentManager.findFragmentByTag("AudioOutputBottomSheet") == null) {
                    AudioOutputBottomSheet().show(fragment.childFragmentManager, "AudioOutputBottomSheet")
                }
            }
        }
    }
}
