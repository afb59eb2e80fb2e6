package app.followup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consultation.ConsultationRepository
import app.consultation.FollowUpIdParams
import app.consultation.GetFollowUpUseCase
import app.payment2.PaymentStatusUseCase
import com.galvara.core.model.payment.PaymentChannelGroup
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
     * Starts on DETAIL with nothing loaded. The jobs and collectors in this package update it
     * directly.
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
     * Raw groups from the latest successful channel load; empty until then.
     */
    var channels: List<PaymentChannelGroup> = emptyList()

    init {
        // Summary loading starts as soon as the view model is created and runs in viewModelScope,
        // so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true, errorMessage = null) }
            val flow =  getSummary.asFlow(FollowUpIdParams(consultationId))
            flow.collect(FollowUpSummaryCollector(this@FollowUpViewModel))
        }
    }

}
