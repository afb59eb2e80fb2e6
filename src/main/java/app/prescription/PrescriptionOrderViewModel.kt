package app.prescription

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.order.AppointmentOrderDetailUseCase
import app.order.PrescriptionDetailUseCase
import app.payment.checkout.FunctionObserver2
import com.galvara.core.model.activities.getWithLanguage
import com.galvara.core.model.order.Order
import com.galvara.core.model.order.getWithLanguage
import com.galvara.core.model.payment.CheckOutPayload
import java.util.Locale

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

    /** The pharmacy product chosen in SelectItemActivity (set by the screen before didBinding()). */
    var pharmacyName: String = ""
    var priceOfPharmacy: String = ""
    var pharmacyImageURL: String = ""
    var pharmacyProductID: String = ""

    /** The chosen product, posted by didBinding() for the screen to show. */
    val selectedPharmacyLiveData = MutableLiveData<PharmacyItem>()

    /** The picker's choices: the medicines of the loaded prescription (empty until it has loaded). */
    fun pharmacyItems(locale: Locale): ArrayList<PharmacyItem> =
        ArrayList(prescriptionLiveData.value?.items.orEmpty().map {
            PharmacyItem(it.id.toString(), it.name.getWithLanguage(locale), "%.2f".format(it.unitPrice), it.imageUrl)
        })

    /** Called once the four pharmacy fields hold the picker's new choice. */
    fun didBinding() {
        selectedPharmacyLiveData.value = PharmacyItem(pharmacyProductID, pharmacyName, priceOfPharmacy, pharmacyImageURL)
    }

    /**
     * Opens the prescription checkout for the loaded order, as the prescription page of My
     * activities does: the payload is keyed by the booking (the appointment number) and carries the
     * doctor; nothing happens before both details have loaded.
     */
    fun submitOrder() {
        val appointment = appointmentOrderDetailLiveData.value?.appointment ?: return
        prescriptionLiveData.value ?: return
        val locale = AppCompatDelegate.getApplicationLocales()[0] ?: Locale("en")
        val doctor = appointment.doctor
        dispatchAction(
            OpenPrescriptionCheckout(
                CheckOutPayload.Prescription(
                    appointment.appointmentNumber,
                    doctor.name.getWithLanguage(locale),
                    doctor.profileImage,
                    doctor.id,
                    doctor.specialties.joinToString { it.name },
                    ""
                )
            )
        )
    }
}
