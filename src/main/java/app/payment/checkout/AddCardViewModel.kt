package app.payment.checkout

import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import app.payment2.AddCardUseCase
import app.payment2.AddCardUseCase2
import app.payment2.CardTokenParams
import app.payment2.CardInputParams
import com.galvara.core.model.Result
import com.galvara.core.model.payment.CardUIModel
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.SelectedPaymentChannel

class AddCardViewModel constructor(
    val generateCardTokenUseCase: AddCardUseCase2,
    private val addNewCardChannelUseCase: AddCardUseCase,
    val paymentChannelGroup: PaymentChannelGroup.GroupedChannel
) : BaseViewModel() {
    val tokenEvent = SingleLiveEvent<Any>()
    val errorEvent = SingleLiveEvent<Exception>()
    val channelEvent = SingleLiveEvent<SelectedPaymentChannel>()

    /**
     * Posts an empty errorMessage first to reset any earlier error. Results go to
     * CardSelectionCollector.
     */
    suspend fun addOneTimeCard(input: ChannelModel.OneTimeUseCard) {
        errorMessage.postValue("")
        addNewCardChannelUseCase.asFlow(
            CardTokenParams(
                input.token
            )
        ).collect(CardSelectionCollector(this))
    }

    /** Checks the typed card and turns it into a card token (tokenEvent); field errors go to errorEvent. */
    fun onSubmitCard(card: CardUIModel) {
        errorMessage.postValue("")
        launchWithMessage {
            when (val result = generateCardTokenUseCase(CardInputParams(card.name, card.number, card.expiryMonth, card.expiryYear, card.cvv))) {
                is Result.Success -> tokenEvent.postValue(result.data)
                is Result.Error -> errorEvent.postValue(result.exception)
                else -> Unit
            }
        }
    }

    /** Saves the card token as a card channel of this group; the saved card is posted on channelEvent. */
    fun addCard(token: Any) {
        launchWithMessage {
            addNewCardChannelUseCase.asFlow(CardTokenParams(token as String)).collect(CardSelectionCollector(this))
        }
    }
}
