/*
 * Holds the appointment-detail use case and the LiveData handed to the collector. Each call of
 * fetchAppointmentOrderDetail builds a new fetcher for the given id and suspends until its flow
 * completes.
 */
package app.prescription

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.order.AppointmentOrderDetailUseCase
import com.galvara.core.model.order.Order

class AppointmentOrderViewModel(
    val appointmentOrderDetailUseCase: AppointmentOrderDetailUseCase
) : BaseViewModel() {

    val orderDetailLiveData = MutableLiveData<Order.AppointmentOrderDetail>()

    /** Loads the order's appointment detail into [orderDetailLiveData]. */
    suspend fun fetchAppointmentOrderDetail(orderId: String) {
        AppointmentOrderDetailFetcher(this, orderId).fetch()
    }
}
