/*
 * Loads the card list into LiveData and lets callers look up a card by id.
 */
package app.payment.manage

import androidx.lifecycle.MutableLiveData
import app.base.launchWithEmptyMessage
import com.galvara.core.model.payment.ChannelModel
import usecase.CampaignRepository
import usecase.GetCardListsUseCase

class ManagePaymentChannelsViewModel(
    val getCardListsUseCase: GetCardListsUseCase,
    deleteCardUseCase: CampaignRepository
) : CardManagementViewModel(deleteCardUseCase) {

    init {
        launchWithEmptyMessage {
            getCardListsUseCase(Unit).collect {
                cards.value = it
            }
        }
    }

    val cards = MutableLiveData<List<ChannelModel.Card>>()

    val events = MutableLiveData<Any?>()

    /**
     * Returns null while no list has been loaded or when no card matches; with duplicate ids, the
     * first card in list order wins.
     */
    fun findCardById(cardId: Int): ChannelModel.Card? {
        return cards.value?.find { it.cardId == cardId }
    }
}
