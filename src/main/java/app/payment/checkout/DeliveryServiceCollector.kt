/*
 * Turns each result from the delivery-options flow into state on DeliveryServiceViewModel, ending
 * loading first in both cases. A success stores the services, maps them to selectable rows and
 * posts them, marking the row whose id matches searchQuery. A failure shows the error message as
 * the title, or an empty title when there is no message.
 */
package app.payment.checkout

import app.payment.ui.SelectableItem
import com.galvara.core.model.Result
import com.galvara.core.model.payment.DeliveryService
import kotlinx.coroutines.flow.FlowCollector

class DeliveryServiceCollector(private val viewModel: DeliveryServiceViewModel) : FlowCollector<Result<Any>> {

    override suspend fun emit(result: Result<Any>) {
        if (result.isSuccess) {
            val data = (result as Result.Success<*>).data as List<DeliveryService>
            viewModel.emitLoadingEnded()
            // Stored before the rows are posted, so a row tapped from the posted list can be found
            // again by id in the view model.
            viewModel.deliveryServices = data
            val deliveryServiceList = data.map { SelectableItem(it.name, it.id, it.fee, it.description) }

            // Mark the previously chosen service as selected
            val selectedList = deliveryServiceList.map {
                // The id is compared as a string with searchQuery, so a null query leaves every
                // row unselected.
                if (it.id.toString() == viewModel.searchQuery) it.isSelected = true
                it
            }

            viewModel.deliveryServiceResults.postValue(selectedList)
        }
        if (result.isFailure) {
            val exception = (result as Result.Error).exception
            viewModel.emitLoadingEnded()
            viewModel.setTitle(exception.message ?: "")
        }
    }
}
