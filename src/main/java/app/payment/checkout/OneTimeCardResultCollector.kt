/*
 * Turns each card-token result into the next step for AddCardViewModel. A success carries a
 * ChannelModel.OneTimeUseCard, which is either saved through addOneTimeCard or posted at once as a
 * one-time-use self-pay SelectedPaymentChannel on channelEvent. A failure posts its exception on
 * errorEvent, and progress results are ignored.
 */
package app.payment.checkout

import com.galvara.core.model.Result
import com.galvara.core.model.payment.CardUIModel
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.ChannelModelType
import com.galvara.core.model.payment.ChannelType
import com.galvara.core.model.payment.PaymentType
import com.galvara.core.model.payment.SelectedPaymentChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the card-token result. emitLoadingEnded is called first on both success and failure,
 * before any save, selection or error is posted.
 */
class OneTimeCardResultCollector(private val viewModel: AddCardViewModel, val card: CardUIModel) :
    FlowCollector<Result<*>> {
    /**
     * Each value is handled in full, including any suspending save, before the flow can emit the
     * next one.
     */
    override suspend fun emit(value: Result<*>) = handleResult(value)

    suspend fun handleResult(result: Result<*>) {
        when {
            result.isSuccess -> {
                // A success whose data is not a OneTimeUseCard throws ClassCastException here,
                // before loading is ended.
                val oneTimeUseCard = (result as Result.Success<*>).data as ChannelModel.OneTimeUseCard

                viewModel.emitLoadingEnded()

                if (card.isSave) {
                    // Suspends until the save flow finishes; channelEvent is not posted on this
                    // path.
                    viewModel.addOneTimeCard(oneTimeUseCard)
                } else {
                    // minAmount comes from the view model's channel group; the sub-channel copies
                    // only isSelected, token, bin4 and cardBrand.
                    viewModel.channelEvent.postValue(
                        SelectedPaymentChannel(
                            2,
                            PaymentType.SelfPayChannel,
                            ChannelType.ONE_TIME_USE_CARD.type,
                            ChannelModelType.ONE_TIME_USE_CARD.type,
                            channelName = null,
                            channelIconUri = null,
                            minAmount = viewModel.paymentChannelGroup.minAmount,
                            subChannel = ChannelModel.OneTimeUseCard(
                                oneTimeUseCard.isSelected,
                                oneTimeUseCard.token,
                                oneTimeUseCard.bin4,
                                oneTimeUseCard.cardBrand
                            ),
                            eligibleCoverage = null,
                        )
                    )
                }
            }
            result.isFailure -> {
                viewModel.emitLoadingEnded()
                (result as Result.Error).exception?.let {
                    viewModel.errorEvent.postValue(it)
                }
            }
            else -> Result.Progress
        }
    }
}
