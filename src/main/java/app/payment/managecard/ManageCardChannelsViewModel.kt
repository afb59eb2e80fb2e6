package app.payment.managecard

import androidx.lifecycle.MutableLiveData
import app.payment2.DeleteCardParams
import app.payment2.DeleteCardUseCase
import app.payment2.GetSelfPaymentUseCase
import com.galvara.core.model.payment.ChannelModel

class ManageCardChannelsViewModel(
    val getCardListsUseCase: GetSelfPaymentUseCase,
    deleteCardUseCase: DeleteCardUseCase,
) : CardManagementViewModel(deleteCardUseCase) {

    /**
     * Starts loading cards as soon as the view model is built. Each emission goes to
     * ChannelsListCollector.
     */
    init {
        launchWithMessage {
            getCardListsUseCase.asFlow(Unit).collect(ChannelsListCollector(this@ManageCardChannelsViewModel))
        }
    }

    @JvmField val cardLists = MutableLiveData<List<ChannelModel.Card>>()
    @JvmField val deleteResult = MutableLiveData<Any?>()

    /**
     * Returns null when no list has been loaded yet or when no card has this id.
     */
    fun findCardById(id: Int): ChannelModel.Card? {
        return cardLists.value?.find { it.cardId == id }
    }

    /** Reloads the saved cards; each result goes to ChannelsListCollector. */
    suspend fun loadCardList() {
        getCardListsUseCase.asFlow(Unit).collect(ChannelsListCollector(this))
    }

    /** Deletes the card; success posts deleteEvents, a delete error posts errorEvents. */
    fun deleteCard(cardId: Int) {
        launchWithMessage {
            deleteCardUseCase.asFlow(DeleteCardParams(cardId)).collect(VoidResultCollector(this))
        }
    }

    /** The card list answered that no card exists: the list is shown empty. */
    fun handleModelNotExist() {
        cardLists.postValue(emptyList())
    }
}
