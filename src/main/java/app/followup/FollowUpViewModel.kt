/*
 * Holds the follow-up screen state in one MutableStateFlow, exposed read-only as uiState, which
 * the extension jobs and ChannelsCollector write through the internal mutableState. Construction
 * starts loading the summary. openChannels fetches channels and fills the channels list that
 * selectChannel depends on, so selectChannel does nothing before a successful fetch. Steps move
 * between DETAIL, CHANNELS and SUCCESS, while self-payment is signalled by setting
 * selfPayFollowUpId rather than by a step.
 */
package app.followup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consultation.ConsultationRepository
import app.consultation.FollowUpIdParams
import app.consultation.GetFollowUpUseCase
import app.payment2.PaymentStatusUseCase
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaymentType
import com.galvara.core.model.Result
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FollowUpViewModel(
    internal val consultationId: String,
    private val getSummary: GetFollowUpUseCase,
    internal val getPaymentChannels: PaymentStatusUseCase,
    internal val consultationRepository: ConsultationRepository,
) : ViewModel() {

    /**
     * Starts on DETAIL, not loading, with no summary, cards, error or self-pay id.
     */
    internal val mutableState = MutableStateFlow(
        FollowUpUiState(
            step = FollowUpStep.DETAIL,
            isLoading = false,
            summary = null,
            channelCards = emptyList(),
            errorMessage = null,
            selfPayFollowUpId = null
        )
    )

    val uiState: StateFlow<FollowUpUiState> = mutableState.asStateFlow()

    /**
     * Empty until the first successful channel fetch, and replaced wholesale by each later one.
     */
    var channels: List<PaymentChannelGroup> = emptyList()

    init {
        // The summary fetch and a channel fetch both write isLoading, so whichever finishes last
        // decides the flag.
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true, errorMessage = null) }
            val flow =  getSummary.asFlow(FollowUpIdParams(consultationId))
            // Success stores the summary, an error stores "error", and progress changes nothing.
            flow.collect { result ->
                when (result) {
                    is Result.Success -> mutableState.update {
                        // The data is cast to the nullable summary type, so a null result leaves
                        // summary null.
                        it.copy(isLoading = false, summary = result.data as FollowUpSelfPaymentSummaryData?)
                    }
                    is Result.Error -> mutableState.update { it.copy(isLoading = false, errorMessage = "error") }
                    is Result.Progress -> Unit
                }
            }
        }
    }

    /** Loads the payment channels; with a coverage channel the list opens, else self-payment. */
    fun openChannels() {
        // Each call launches a new fetch, so repeated calls run separate collectors side by side.
        viewModelScope.launch { fetchChannelsJob(consultationId) }
    }

    fun backToDetail() {
        // Only the step changes, so cards, selection and selfPayFollowUpId are kept.
        mutableState.update { it.copy(step = FollowUpStep.DETAIL) }
    }

    /** Opens or closes the card of channel [channelId]; two quick taps flip it twice. */
    fun toggleExpanded(channelId: Int) {
        mutableState.update { state ->
            state.copy(channelCards = state.channelCards.map { card ->
                if (card.id == channelId) card.copy(isExpanded = !card.isExpanded) else card
            })
        }
    }

    /**
     * A coverage channel confirms the follow-up (then the success step); self-payment hands the
     * follow-up to the payment screen. An unknown channel id changes nothing.
     */
    fun selectChannel(channelId: Int) {
        // The lookup uses the raw groups, not the cards, because only the groups carry the payment
        // type.
        val group = channels.firstOrNull { it.channelId == channelId } ?: return
        // Every card whose id matches is marked selected, and all others are cleared.
        mutableState.update { state ->
            state.copy(channelCards = state.channelCards.map { it.copy(isSelected = it.id == channelId) })
        }
        val paymentType = when (group) {
            is PaymentChannelGroup.GroupedChannel -> group.paymentType
            is PaymentChannelGroup.SingleChannel -> group.paymentType
        }
        // A coverage channel starts a network confirm, while self-payment only sets the id and
        // makes no call.
        when (paymentType) {
            PaymentType.CoverageChannel -> viewModelScope.launch { loadSummaryJob() }
            PaymentType.SelfPayChannel -> mutableState.update { it.copy(selfPayFollowUpId = consultationId) }
        }
    }

}
