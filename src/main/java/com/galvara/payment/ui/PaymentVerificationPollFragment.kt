/*
 * Waits for a payment that needs verification and sends the user to a web view when the view model
 * emits an auth URL. A result under PAYMENT_AUTH_REQUEST_KEY or a button tap makes the view model
 * check the payment again. The polling state drives the progress indicator, and a timeout shows an
 * alert. Once pollResult arrives, the paid token is handed back to the checkout and the dialog
 * closes.
 */
package com.galvara.payment.ui

import app.payment.checkout.Success
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import viewbinding.bindViewBinding
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentVerificationPollBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.checkout.PaymentVerificationPollFragmentArgs
import app.payment.checkout.PaymentVerificationPollFragmentDirections
import app.payment.checkout.PaymentVerificationPollViewModel

class PaymentVerificationPollFragment : BaseDialogFragment(R.layout.fragment_payment_verification_poll, false) {

    private val binding by bindViewBinding(FragmentPaymentVerificationPollBinding::bind)

    private val navArgs by navArgs<PaymentVerificationPollFragmentArgs>()

    override val viewModel: PaymentVerificationPollViewModel by viewModel {
        parametersOf(navArgs)
    }

    override fun onViewReady() {
        with(viewModel) {
            authUrl.observe(viewLifecycleOwner) {
                findNavController().navigate(
                    PaymentVerificationPollFragmentDirections.actionPaymentVerificationWebView(it)
                )
            }

            pollingState.observe(viewLifecycleOwner) {
                displayOnProgress(show = it)
            }

            timeoutEvent.observe(viewLifecycleOwner) {
                displayAlertDialog(
                    title = R.string.txt_payment_timeout,
                    message = R.string.txt_payment_timeout_desc,
                    positive = R.string.ok
                )
            }

            // A paid result goes back to the checkout ("request-pay-require-3ds") and closes this dialog.
            pollResult.observe(viewLifecycleOwner) {
                // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold,
                // so Success has to be Parcelable or Serializable.
                setFragmentResult("request-pay-require-3ds", bundleOf("paidResult" to Success(it.paidToken)))
                findNavController().popBackStack()
            }
        }
    }

    override fun setupViews() {
        // The bundle is ignored: any result under this key, from whichever screen sets it, starts
        // another check.
        setFragmentResultListener(PAYMENT_AUTH_REQUEST_KEY) { _, _ ->
            viewModel.checkPayment()
        }

        with(binding.button) {
            setOnClickListener {
                viewModel.checkPayment()
            }
        }
    }

    companion object {

        /**
         * A returning screen has to use exactly this key in setFragmentResult, or its result never
         * triggers checkPayment.
         */
        const val PAYMENT_AUTH_REQUEST_KEY = "request-payment-verification"
    }
}
