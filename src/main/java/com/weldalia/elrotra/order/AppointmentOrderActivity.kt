/*
 * Shows the details of one appointment order. The order id comes from the launching intent's
 * extras and is fetched by the view model inside launchWithMessage. Once setup completes, each
 * detail the view model emits is drawn into the detail layout with the order-status and
 * appointment sections turned on.
 */
package com.weldalia.elrotra.order

import android.os.Bundle
import android.view.View
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.weldalia.elrotra.databinding.ActivityAppointmentOrderBinding
import app.prescription.AppointmentOrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppointmentOrderActivity : BaseActivity() {
    companion object {
        const val DEFAULT_EXTRA_VALUE = 0
    }

    private val viewModel: AppointmentOrderViewModel by viewModel()
    /**
     * The binding is only touched from main-thread lifecycle callbacks, so the lazy skips
     * synchronization; it is inflated the first time createContentView reads it.
     */
    val binding: ActivityAppointmentOrderBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityAppointmentOrderBinding.inflate(layoutInflater) }

    override fun onIntentExtras(extras: Bundle) {
        with(viewModel) {
            // A missing extra falls back to the empty string, and the fetch is still started with
            // it.
            val orderId = extras.getString("order-id-extra", "")
            launchWithMessage { fetchAppointmentOrderDetail(orderId) }
        }
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onSetupComplete() {
        // Observing with the activity as lifecycle owner means updates stop when the screen is
        // destroyed.
        viewModel.orderDetailLiveData.observe(this) { detail ->
            binding.appointmentOrderDetailLayoutOrderDetail.setOrderDetailData(
                detailEntity = detail,
                showOrderStatus = true,
                showAppointmentDetail = true
            )
        }
    }

    override fun onPreObserve() {
        binding.buttonOrderDetailAddPrescription.setOnClickListener {
        }
    }
}
