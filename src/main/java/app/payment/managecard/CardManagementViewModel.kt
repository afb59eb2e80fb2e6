/*
 * Abstract base for card view models: it holds the delete use case and two single-shot events, for
 * delete results and for errors (the error can be null).
 */
package app.payment.managecard

import livedata.SingleLiveEvent

import app.coroutines2.BaseViewModel
import app.payment2.DeleteCardUseCase

abstract class CardManagementViewModel(
    val deleteCardUseCase: DeleteCardUseCase,
) : BaseViewModel() {

    @JvmField val deleteEvents = SingleLiveEvent<Any>()

    @JvmField val errorEvents = SingleLiveEvent<Exception?>()

}
