/*
 * Shows a PromptPay QR image and closes once the view model reports the payment as paid. The image
 * URL and grand total come from the navigation args, which PaymentQrViewModel also receives as
 * Koin parameters. When the image has loaded, onQrImageLoaded is called. Polling starts in
 * onResume on every resume through launchWithMessage. An error or a timeout reveals tryAgain,
 * which calls retry. Each status value sends a PaymentSuccess built from its paidToken back to the
 * caller and pops the dialog.
 */
package com.galvara.payment.ui

import app.payment3.PaymentSuccess
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import app.callback.DisplayUtils

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import app.payment.checkout.PayWithPromptPayFragmentArgs
import app.payment.checkout.PaymentQrViewModel as PaymentViewModel
import com.bumptech.glide.Glide
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPayWithPromptPayBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.GlideRequestListener
import viewbinding.bindViewBinding

class PayWithPromptPayFragment : BaseDialogFragment(R.layout.fragment_pay_with_prompt_pay, false) {
    private val binding by bindViewBinding(FragmentPayWithPromptPayBinding::bind)

    private val navArgs: PayWithPromptPayFragmentArgs by navArgs()

    override val viewModel: PaymentViewModel by viewModel { parametersOf(navArgs) }

    override fun onViewReady() {
        // tryAgain is disabled for as long as loading is true.
        viewModel.loading.observe(viewLifecycleOwner) { binding.tryAgain.isEnabled = !it }
        viewModel.errorEvent.observe(viewLifecycleOwner) { binding.tryAgain.isVisible = true }
        viewModel.timeoutEvent.observe(viewLifecycleOwner) { binding.tryAgain.isVisible = true }
        // No value is checked here: every status emission counts as paid.
        viewModel.status.observe(viewLifecycleOwner) {
            // The paid result goes back to the checkout ("request-pay-with-prompt-pay").
            setFragmentResult("request-pay-with-prompt-pay", bundleOf("paidResult" to PaymentSuccess(it.paidToken)))
            findNavController().popBackStack()
        }
        // The status text is shown as the label of the cancel button.
        viewModel.statusText.observe(viewLifecycleOwner) { binding.cancel.text = it }
    }

    override fun setupViews() {
        binding.run {
            // Glide loads qrImageUrl into qrImage. The lambda handed to QrImageLoadListener tells
            // the view model that the image is ready.
            Glide.with(qrImage).load(navArgs.qrImageUrl).listener(QrImageLoadListener { viewModel.onQrImageLoaded() }).into(qrImage)
            // The grand total is formatted by DisplayUtils.formatPrice before it is placed into
            // the string resource.
            grandTotal.text = getString(R.string.message_payment_total_float, DisplayUtils.formatPrice(navArgs.grandTotal))
            cancel.setOnClickListener { findNavController().popBackStack() }
            tryAgain.setOnClickListener { viewModel.retry() }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen starts polling again.
        viewModel.launchWithMessage { viewModel.pollPaymentStatus() }
    }
}
