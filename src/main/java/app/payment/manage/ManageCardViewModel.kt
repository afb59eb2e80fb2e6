/*
 * View model for adding cards. It holds the token-generation and add-channel use cases that the
 * submit and add-token coroutines read, plus single-shot events for token, add and delete results.
 */
package app.payment.manage

import app.base.BaseViewModel
import livedata.SingleLiveEvent
import payments.AddNewCardChannelUseCase
import payments.GenerateCardTokenUseCase

class ManageCardViewModel(
     val generateCardTokenUseCase: GenerateCardTokenUseCase,
     val addNewCardChannelUseCase: AddNewCardChannelUseCase,
) : BaseViewModel() {
     val cardTokenResult: SingleLiveEvent = SingleLiveEvent()
     val addCardResult: SingleLiveEvent = SingleLiveEvent()
     val deleteCardResult: SingleLiveEvent = SingleLiveEvent()
}
