/*
 * Holds the delivery service choices for one checkout and starts loading them through
 * loadDeliveryServices as soon as it is created.
 */
package app.payment3

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import usecase.GetDeliveryServiceListUseCase

internal class DeliveryServiceViewModel(
    val getDeliveryServiceListUseCase: GetDeliveryServiceListUseCase,
    val sourceRef: String?,
    val checkoutToken: String,
) : BaseViewModel() {

    val deliveryServicesData = MutableLiveData<Any>()

    var deliveryServices: List<NewDeliveryService>? = null

    init {
        launchWithEmptyMessage { loadDeliveryServices() }
    }
}
