package app.payment.checkout

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.payment.ui.SelectableItem
import app.payment2.DeliveryOptionsParams
import app.payment2.GetDeliveryOptionsUseCase
import com.galvara.core.model.payment.DeliveryService

class DeliveryServiceViewModel(
    val getDeliveryServiceListUseCase: GetDeliveryOptionsUseCase,
    val searchQuery: String?,
    val checkoutToken: String,
) : BaseViewModel() {

    val deliveryServiceResults: MutableLiveData<List<SelectableItem>> = MutableLiveData()
    var deliveryServices: List<DeliveryService>? = null

    /**
     * Loading starts at construction, so results can post before any observer attaches. LiveData
     * keeps the latest value for late observers.
     */
    init {
        launchWithMessage {
            getDeliveryServiceListUseCase
                .asFlow(DeliveryOptionsParams(paymentSummaryToken = checkoutToken))
                .collect(DeliveryServiceCollector(this@DeliveryServiceViewModel))
        }
    }

    /**
     * Looks the picked row up by id in the loaded services and hands the service to the screen;
     * an id not among them is ignored.
     */
    fun onDeliveryServiceSelected(item: SelectableItem) {
        val service = deliveryServices?.firstOrNull { it.id == item.id } ?: return
        dispatchAction(SelectDeliveryServiceAction(service))
    }
}
