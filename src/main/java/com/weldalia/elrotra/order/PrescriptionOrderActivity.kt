/*
 * Builds a prescription order from an appointment. The order id in the extras loads the
 * appointment detail, and view model LiveData streams are routed to PrescriptionOrderUiBinder or
 * straight into the binding. A pharmacy chosen in SelectItemActivity comes back through
 * activityLauncher; the fields it sets are stored on the view model and then applied with
 * didBinding. When the view model emits OpenPrescriptionCheckout, PaymentActivity is opened, and
 * its result code is passed back to whoever started this screen before the screen closes.
 */
package com.weldalia.elrotra.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.coroutines2.BaseActivity
import app.ui.binding.PrescriptionOrderViewBinding
import app.prescription.PrescriptionOrderUiBinder
import app.prescription.PrescriptionOrderViewModel
import app.prescription.OpenPrescriptionCheckout
import app.prescription.PharmacyItem
import app.core.NavigationAction
import com.galvara.payment.ui.PaymentActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrescriptionOrderActivity : BaseActivity() {
    companion object {
        const val DEFAULT_EXTRA_VALUE = 0
    }

    private val viewModel: PrescriptionOrderViewModel by viewModel()
    val binding: PrescriptionOrderViewBinding by lazy(LazyThreadSafetyMode.NONE) { PrescriptionOrderViewBinding.inflate(layoutInflater) }
    /**
     * The launcher must be registered while the activity is being constructed. That is why it is a
     * field initializer and not created inside the click handler.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        dispatchActivityResult(result)
    }

    /** The prescription checkout's result is this screen's result. */
    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        setResult(result.resultCode)
        // The screen closes right after passing on the result, so a completed or cancelled
        // checkout never returns the user here.
        finish()
    }

    override fun onIntentExtras(extras: Bundle) {
        with(provideViewModel()) {
            val orderId = extras.getString("order-id-extra", "")
            // This calls loadAppointmentDetail on the view model's own type, which is reachable
            // because provideViewModel narrows the return type.
            launchWithMessage { loadAppointmentDetail(orderId) }
        }
    }

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * Narrowing the base return type lets every call site here reach PrescriptionOrderViewModel
     * members without a cast.
     */
    override fun provideViewModel(): PrescriptionOrderViewModel {
        return viewModel
    }


    override fun onSetupComplete() {
        // Each stream has its own binder call, so any emission redraws only its own part of the
        // screen.
        provideViewModel().appointmentOrderDetailLiveData.observe(this) { PrescriptionOrderUiBinder.bindAppointmentDetail(this, it) }

        provideViewModel().prescriptionLiveData.observe(this) { PrescriptionOrderUiBinder.bindPrescription(this, it) }

        provideViewModel().combinedLiveData.observe(this) { PrescriptionOrderUiBinder.updateBuyMedicineNow(this, it) }

        provideViewModel().statusLiveData.observe(this) { PrescriptionOrderUiBinder.updateDoctorInfo(this, it) }

        // The product chosen in SelectItemActivity.
        provideViewModel().selectedPharmacyLiveData.observe(this) { binding.viewAdditionalPharmacyButton.text = "${it.name} ${it.price}" }
    }

    override fun onPreObserve() {
        binding.createOrderButton.setOnClickListener {
            provideViewModel().submitOrder()
        }

        binding.viewAdditionalPharmacyButton.setOnClickListener {
            // The list sent to the picker is built for the current locale and passed as a
            // parcelable ArrayList under PharmacyItem.ITEMS_EXTRA.
            activityLauncher.launch(Intent(it.context, SelectItemActivity::class.java).putParcelableArrayListExtra(PharmacyItem.ITEMS_EXTRA, provideViewModel().pharmacyItems(getCurrentLocale())))
        }
    }

    /**
     * Only the checkout action is handled here. Every other navigation action falls through to the
     * base activity.
     */
    override fun onAction(action: NavigationAction) {
        when (action) {
            is OpenPrescriptionCheckout -> paymentLauncher.launch(
                Intent(this, PaymentActivity::class.java).putExtra("checkout-payload-extra", action.payload)
            )
            else -> super.onAction(action)
        }
    }

    /**
     * A null result is ignored, and any result code other than RESULT_OK changes nothing. On
     * success, each missing extra becomes an empty string. All four view model fields are assigned
     * before didBinding runs, so it reads a complete selection.
     */
    private fun dispatchActivityResult(result: ActivityResult?) {
        val activityResult = result ?: return
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                val priceOfPharmacy = activityResult.data?.getStringExtra("priceOfPharmacy") ?: ""
                val pharmacyName = activityResult.data?.getStringExtra("pharmacyName") ?: ""
                provideViewModel().priceOfPharmacy = priceOfPharmacy
                provideViewModel().pharmacyImageURL = activityResult.data?.getStringExtra("pharmacyImageURL") ?: ""
                provideViewModel().pharmacyName = pharmacyName
                provideViewModel().pharmacyProductID = activityResult.data?.getStringExtra("pharmacyProductID") ?: ""
                provideViewModel().didBinding()
            }
        }
    }
}
