/*
 * Shows a payment failure dialog whose title names the payment reference from the navigation
 * arguments, and closes itself when the close button is tapped.
 */
package com.galvara.payment.ui

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import app.payment.checkout.ChannelState
import app.payment.checkout.PaymentFailureFragmentArgs
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentFailureBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.bindViewBinding

class PaymentFailureFragment : BaseDialogFragment(R.layout.fragment_payment_failure, false) {

    private val binding by bindViewBinding(FragmentPaymentFailureBinding::bind)
    private val navArgs by navArgs<PaymentFailureFragmentArgs>()
    override val viewModel by viewModel<ChannelState>()

    /**
     * The reference is formatted into the description string resource, and popping the back stack
     * returns to the previous destination without handing back any result.
     */
    override fun setupViews() {
        binding.textTitle.text = getString(R.string.payment_failure_description, navArgs.paymentRef)
        binding.btnClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
