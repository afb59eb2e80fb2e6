/*
 * Turns card input into a payment channel for checkout. onSubmitCard runs
 * GenerateCardTokenContinuation, whose OneTimeCardResultCollector either saves the card through
 * addOneTimeCard, with save results going to CardSelectionCollector, or posts it straight on
 * channelEvent; failures go to errorEvent. The token use case and channel group are public because
 * those helpers read them.
 */
package app.payment.checkout

import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import app.payment2.AddCardUseCase
import app.payment2.AddCardUseCase2
import app.payment2.CardTokenParams
import com.galvara.core.model.payment.CardUIModel
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.SelectedPaymentChannel

class AddCardViewModel constructor(
    val generateCardTokenUseCase: AddCardUseCase2,
    private val addNewCardChannelUseCase: AddCardUseCase,
    val paymentChannelGroup: PaymentChannelGroup.GroupedChannel
) : BaseViewModel() {
    val errorEvent = SingleLiveEvent<Exception>()
    val channelEvent = SingleLiveEvent<SelectedPaymentChannel>()

    suspend fun addOneTimeCard(input: ChannelModel.OneTimeUseCard) {
        errorMessage.postValue("")
        // Suspends until the save flow completes, so the caller resumes only after every result
        // has been handled.
        addNewCardChannelUseCase.asFlow(
            CardTokenParams(
                input.token
            )
        ).collect(CardSelectionCollector(this))
    }

    /**
     * Turns the typed card into a card token; the card's isSave decides whether it is saved
     * (OneTimeCardResultCollector). Field errors go to errorEvent.
     */
    fun onSubmitCard(card: CardUIModel) {
        launchWithMessage { GenerateCardTokenContinuation(this, card).generate() }
    }
}
