package app.payment.checkout

import com.galvara.core.model.Result
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.SelectedPaymentChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the add-card-channel flow of AddCardViewModel: the saved card becomes the selected
 * sub-channel of the card group the sheet was opened for (channelEvent); a failure goes to
 * errorEvent.
 */
class CardSelectionCollector(private val viewModel: AddCardViewModel) : FlowCollector<Result<ChannelModel.Card>> {

    override suspend fun emit(value: Result<ChannelModel.Card>) {
        when (value) {
            is Result.Success -> {
                viewModel.emitLoadingEnded()
                val group = viewModel.paymentChannelGroup
                viewModel.channelEvent.postValue(
                    SelectedPaymentChannel(
                        group.channelId,
                        group.paymentType,
                        group.channelType,
                        group.paymentChannelType,
                        group.channelName,
                        group.channelIconUri,
                        group.minAmount,
                        value.data,
                        null,
                    )
                )
            }
            is Result.Error -> {
                viewModel.emitLoadingEnded()
                viewModel.errorEvent.postValue(value.exception)
            }
            else -> Unit
        }
    }
}
