package app.payment.managecard

import livedata.SingleLiveEvent

import app.coroutines2.BaseViewModel
import app.payment2.AddCardUseCase
import app.payment2.AddCardUseCase2

class AddCardViewModel(
    val generateCardTokenUseCase: AddCardUseCase2,
    val addNewCardChannelUseCase: AddCardUseCase,
) : BaseViewModel() {

    /**
     * One-shot events the screen observes: validation states, save errors and navigation.
     */
    val cardValidationEvents = SingleLiveEvent<Unit>()
    val saveCardErrors = SingleLiveEvent<Exception>()
    val navigationEvents = SingleLiveEvent<Unit>()

}
