package app.prescription

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.order.AppointmentOrderDetailUseCase
import app.order.PrescriptionDetailUseCase
import app.payment.checkout.FunctionObserver2
import com.galvara.core.model.order.Order

class PrescriptionOrderViewModel(
    val appointmentOrderDetailUseCase: AppointmentOrderDetailUseCase,
    val prescriptionDetailUseCase: PrescriptionDetailUseCase
) : BaseViewModel() {

    val appointmentOrderDetailLiveData = MutableLiveData<Order.AppointmentOrderDetail>()
    val prescriptionLiveData = MutableLiveData<Order.Prescription>()

    /**
     * Merges both detail streams. Each source's observer is tagged 0 or 1, so MediatorFunction can
     * tell which stream emitted.
     */
    val combinedLiveData: MediatorLiveData<Any> = MediatorLiveData()

    /** Time left until the prescription expires (PrescriptionCountDownTimer posts CountDownState). */
    val statusLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * LiveData forwards source changes only while combinedLiveData has an active observer.
     */
    init {
        combinedLiveData.addSource(appointmentOrderDetailLiveData, FunctionObserver2(MediatorFunction(this, 0), 17))
        combinedLiveData.addSource(prescriptionLiveData, FunctionObserver2(MediatorFunction(this, 1), 17))
    }

    /** Loads the appointment detail, then the prescription of the same order (its countdown starts with it). */
    suspend fun loadAppointmentDetail(orderId: String) {
        AppointmentDetailLoader(this, orderId).fetch()
        PrescriptionDetailFetcher(this, orderId).fetch()
    }
}
