package app.prescription

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.coroutines2.DisplayUnavailableError
import com.galvara.core.model.Result
import com.galvara.core.model.order.Order
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the appointment order detail for the order screens: a success is posted on [detail],
 * a failure shows the unavailable error. Either way the loading ends.
 */
class AppointmentOrderDetailCollector(
    private val viewModel: BaseViewModel,
    private val detail: MutableLiveData<Order.AppointmentOrderDetail>,
) : FlowCollector<Result<Order.AppointmentOrderDetail>> {

    override suspend fun emit(value: Result<Order.AppointmentOrderDetail>) {
        when (value) {
            is Result.Success -> {
                viewModel.emitLoadingEnded()
                detail.postValue(value.data)
            }
            is Result.Error -> {
                viewModel.emitLoadingEnded()
                viewModel.dispatchAction(DisplayUnavailableError(value.exception.message ?: ""))
            }
            Result.Progress -> {}
        }
    }
}
