package app.payment.managecard

import androidx.lifecycle.MutableLiveData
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

    val cardLists = MutableLiveData<List<ChannelModel.Card>>()
    val deleteResult = MutableLiveData<Int?>()

    /**
     * Returns null when no list has been loaded yet or when no card has this id.
     */
    fun findCardById(id: Int): ChannelModel.Card? {
        return cardLists.value?.find { it.cardId == id }
    }
}
