/*
 * Abstract base view model that holds the deleteCardUseCase dependency and two single-shot events,
 * one for delete results and one for add results.
 */
package app.payment.manage

import app.base.BaseViewModel
import livedata.SingleLiveEvent
import payments.CampaignRepository

abstract class CardManagementViewModel(
     val deleteCardUseCase: CampaignRepository,
) : BaseViewModel() {
     val deleteResult: SingleLiveEvent = SingleLiveEvent()
     val addResult: SingleLiveEvent = SingleLiveEvent()
}
