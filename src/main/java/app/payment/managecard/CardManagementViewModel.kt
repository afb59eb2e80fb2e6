package app.payment.managecard

import livedata.SingleLiveEvent

import app.coroutines2.BaseViewModel
import app.payment2.DeleteCardUseCase

abstract class CardManagementViewModel(
    val deleteCardUseCase: DeleteCardUseCase,
) : BaseViewModel() {

    val deleteEvents = SingleLiveEvent<Any>()

    /**
     * Error events may carry null as well as an exception.
     */
    val errorEvents = SingleLiveEvent<Exception?>()

}
