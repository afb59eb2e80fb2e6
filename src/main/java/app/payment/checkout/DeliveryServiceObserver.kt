/*
 * Feeds one of two observed values into DeliveryServiceFragment, chosen by callbackFlag. Flag 0
 * treats the value as the id of a selected service. Any other flag treats it as the new list for
 * the adapter.
 */
package app.payment.checkout

import com.galvara.core.model.payment.DeliveryService
import com.galvara.payment.ui.DeliveryServiceFragment

internal class DeliveryServiceObserver(
    private val theFragment: DeliveryServiceFragment,
    private val callbackFlag: Int,
) : (Any?) -> Unit {

    override fun invoke(property: Any?) {
        when (callbackFlag) {
            0 -> onSelectDeliveryService(property as Int)
            else -> theFragment.adapter.submitList(property as List<DeliveryService>)
        }
    }

    private fun onSelectDeliveryService(value: Int) {
        val viewModel = theFragment.viewModel
        // An id that matches no service in the view model's list is ignored, and no action is
        // dispatched.
        val service = viewModel.deliveryServiceList.firstOrNull { it.id == value }
        if (service != null) {
            viewModel.dispatchAction(SelectDeliveryServiceAction(service))
        }
    }
}
