package app.payment.managecard

import livedata.SingleLiveEvent

import app.coroutines2.BaseViewModel
import app.payment2.AddCardUseCase
import app.payment2.AddCardUseCase2
import app.payment2.CardInputParams
import app.payment2.CardTokenParams
import com.galvara.core.model.Result
import com.galvara.core.model.payment.CardUIModel
import com.galvara.core.model.payment.ChannelModel

class AddCardViewModel(
    val generateCardTokenUseCase: AddCardUseCase2,
    val addNewCardChannelUseCase: AddCardUseCase,
) : BaseViewModel() {

    /**
     * One-shot events the screen observes: validation states, save errors and navigation.
     */
    @JvmField val cardValidationEvents = SingleLiveEvent<Unit>()
    @JvmField val saveCardErrors = SingleLiveEvent<Exception>()
    @JvmField val navigationEvents = SingleLiveEvent<Unit>()

    /**
     * Turns the typed card into a token (field errors go to saveCardErrors as a GroupException),
     * then saves it as a card channel: cardValidationEvents once the token is made,
     * navigationEvents once the card is saved, saveCardErrors on a failed save.
     */
    fun onSubmitCard(card: CardUIModel) {
        launchWithMessage {
            when (val token = generateCardTokenUseCase(CardInputParams(card.name, card.number, card.expiryMonth, card.expiryYear, card.cvv))) {
                is Result.Success -> {
                    cardValidationEvents.postValue(Unit)
                    when (val saved = addNewCardChannelUseCase(CardTokenParams((token.data as ChannelModel.OneTimeUseCard).token))) {
                        is Result.Success -> navigationEvents.postValue(Unit)
                        is Result.Error -> saveCardErrors.postValue(saved.exception)
                        else -> Unit
                    }
                }
                is Result.Error -> saveCardErrors.postValue(token.exception)
                else -> Unit
            }
        }
    }
}
