/*
 * Shows the payment success dialog for the checkout payload in the navigation arguments, then ends
 * the hosting activity with a result code that tells its caller where to go next. Two checkout log
 * calls run in onViewCreated before the superclass's handling. setupViews then builds one layout
 * per payload subtype. Appointments and follow-ups show the doctor card with detail and home
 * buttons. Prescriptions, orders and quick orders show a titled description with a single detail
 * button. Programs return their initial screen with result 304. Each visible button leaves through
 * the activity's result, never through the navigation back stack.
 */
package com.galvara.payment.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import app.payment.checkout.CheckOutArgs
import app.payment.checkout.PaymentSuccessFragmentArgs
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentSuccessBinding
import com.galvara.payment.view.PaymentSuccessDialogView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class PaymentSuccessFragment : BaseDialogFragment(R.layout.fragment_payment_success, false) {

    private val binding by bindViewBinding(FragmentPaymentSuccessBinding::bind)
    private val navArgs by navArgs<PaymentSuccessFragmentArgs>()
    /**
     * The view model is created with the navigation arguments as its Koin parameter, so it is
     * built from the same arguments whose payload setupViews switches on.
     */
    override val viewModel by viewModel<CheckOutArgs> { parametersOf(navArgs) }

    /**
     * Both log calls come before super.onViewCreated, so they are made each time a view is
     * created, including after the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.logLegacyCheckOutContinuation()
        viewModel.logCheckOutLanded()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViews() {
        // Binding the payload in the when subject smart-casts it in each branch, so the click
        // lambdas can read subtype fields such as doctorName.
        when (val payload = navArgs.payload) {
            is CheckOutPayload.Appointment -> {
                // For an appointment, the doctor card takes the place of the title, and both
                // buttons are shown with their own labels.
                binding.textTitle.isVisible = false
                binding.doctorAppointmentData.isVisible = true
                binding.doctorAppointmentData.bindData(payload.doctorName)
                binding.btnGoToDetail.isVisible = true
                binding.btnGoToDetail.text = getString(R.string.detail)
                // The activity's caller opens the booking's detail on result 101.
                binding.btnGoToDetail.setOnClickListener { finishWithResult(101) }
                // Unlike the detail button, the home button ends the checkout with 100.
                binding.btnGoToHome.isVisible = true
                binding.btnGoToHome.text = getString(R.string.go_to_home)
                binding.btnGoToHome.setOnClickListener { finishWithResult(100) }
                binding.doctorAppointmentData.setDoctorPhoto(payload.doctorPhoto)
                // Each appointment type maps to the card state of the same name.
                when(payload.appointmentType) {
                    CheckOutPayload.AppointmentType.SCHEDULED -> {
                        binding.doctorAppointmentData.setState(PaymentSuccessDialogView.PaymentSuccessState.SCHEDULED)
                    }
                    CheckOutPayload.AppointmentType.INSTANT -> {
                        binding.doctorAppointmentData.setState(PaymentSuccessDialogView.PaymentSuccessState.INSTANT)
                    }
                }
            }
            is CheckOutPayload.Prescription -> {
                // For a prescription, the doctor card is hidden and the title shows the payment
                // reference. Only the detail button stays, relabelled, and it still ends with 101.
                binding.textTitle.isVisible = true
                binding.textTitle.setDescription(requireContext().getString(R.string.payment_failure_description, navArgs.paymentRef))
                binding.doctorAppointmentData.isVisible = false
                binding.btnGoToDetail.isVisible = true
                binding.btnGoToDetail.text = getString(R.string.prescription_to_ecommerce)
                binding.btnGoToDetail.setOnClickListener { finishWithResult(101) }
                // The home button is hidden and given empty text and an empty listener, so a tap
                // on it would do nothing.
                binding.btnGoToHome.isVisible = false
                binding.btnGoToHome.text = ""
                binding.btnGoToHome.setOnClickListener {  }
            }
            is CheckOutPayload.Order -> {
                // Order uses exactly the same layout, labels and result as Prescription.
                binding.textTitle.isVisible = true
                binding.textTitle.setDescription(requireContext().getString(R.string.payment_failure_description, navArgs.paymentRef))
                binding.doctorAppointmentData.isVisible = false
                binding.btnGoToDetail.isVisible = true
                binding.btnGoToDetail.text = getString(R.string.prescription_to_ecommerce)
                binding.btnGoToDetail.setOnClickListener { finishWithResult(101) }
                binding.btnGoToHome.isVisible = false
                binding.btnGoToHome.text = ""
                binding.btnGoToHome.setOnClickListener {  }
            }
            is CheckOutPayload.QuickOrder -> {
                // QuickOrder is identical to Prescription and Order as well, so all three branches
                // must change together to stay alike.
                binding.textTitle.isVisible = true
                binding.textTitle.setDescription(requireContext().getString(R.string.payment_failure_description, navArgs.paymentRef))
                binding.doctorAppointmentData.isVisible = false
                binding.btnGoToDetail.isVisible = true
                binding.btnGoToDetail.text = getString(R.string.prescription_to_ecommerce)
                binding.btnGoToDetail.setOnClickListener { finishWithResult(101) }
                binding.btnGoToHome.isVisible = false
                binding.btnGoToHome.text = ""
                binding.btnGoToHome.setOnClickListener {  }
            }
            is CheckOutPayload.Program -> {
                // For a program, the layout is as for Prescription, plus a suggestion line under
                // the description and a detail button with its own label.
                binding.textTitle.isVisible = true
                binding.textTitle.setDescription(requireContext().getString(R.string.payment_failure_description, navArgs.paymentRef))
                binding.textTitle.setSuggestion(requireContext().getString(R.string.program_success_description))
                binding.doctorAppointmentData.isVisible = false
                binding.btnGoToDetail.isVisible = true
                binding.btnGoToDetail.text = getString(R.string.order_see_program_transaction_cta)
                // The detail button ends the checkout with result 304, handing the program's
                // initial screen back to the program screens.
                binding.btnGoToDetail.setOnClickListener {
                    // setResult comes before finish, so the code and the initial-screen extra are
                    // in place when the activity closes. With no activity attached, both safe
                    // calls are skipped.
                    activity?.setResult(304, Intent().putExtra("extra-initial-screen", payload.initialScreen))
                    activity?.finish()
                }
                binding.btnGoToHome.isVisible = false
                binding.btnGoToHome.text = ""
                binding.btnGoToHome.setOnClickListener {  }
            }
            is CheckOutPayload.FollowUp -> {
                // FollowUp uses the Appointment layout and results, but the photo comes from
                // doctorImageUrl, no doctor name is bound, and the card state is always SCHEDULED.
                binding.textTitle.isVisible = false
                binding.doctorAppointmentData.isVisible = true
                binding.btnGoToDetail.isVisible = true
                binding.btnGoToDetail.text = getString(R.string.detail)
                binding.btnGoToDetail.setOnClickListener { finishWithResult(101) }
                binding.btnGoToHome.isVisible = true
                binding.btnGoToHome.text = getString(R.string.go_to_home)
                binding.btnGoToHome.setOnClickListener { finishWithResult(100) }
                binding.doctorAppointmentData.setDoctorPhoto(payload.doctorImageUrl)
                binding.doctorAppointmentData.setState(state = PaymentSuccessDialogView.PaymentSuccessState.SCHEDULED)
            }
        }
    }

    /** Ends the checkout: 101 asks the caller to open the detail, 100 to go home. */
    private fun finishWithResult(resultCode: Int) {
        // The result is set before finishing so the caller receives it. If the fragment has no
        // activity, both safe calls are skipped and the checkout stays open.
        activity?.setResult(resultCode)
        activity?.finish()
    }
}
