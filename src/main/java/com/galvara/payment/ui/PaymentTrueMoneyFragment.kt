/*
 * Shows a waiting dialog for a TrueMoney payment and runs the authorization loop through its view
 * model. When the view model emits an auth URL, the fragment opens the full-screen web sheet with
 * it. When that sheet reports back under PAYMENT_AUTH_REQUEST_KEY, or the user taps the button,
 * checkPayment runs again. Polling progress, timeout alerts and the final result all arrive as
 * LiveData observed for the view's lifetime.
 */
package com.galvara.payment.ui

import app.payment.checkout.TrueMoneyResultHandler
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import viewbinding.bindViewBinding
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentTrueMoneyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.checkout.PaymentTrueMoneyFragmentArgs
import app.payment.checkout.PaymentTrueMoneyFragmentDirections
import app.payment.checkout.PaymentTrueMoneyViewModel

class PaymentTrueMoneyFragment : BaseDialogFragment(R.layout.fragment_payment_true_money, false) {

    private val binding by bindViewBinding(FragmentPaymentTrueMoneyBinding::bind)

    private val navArgs by navArgs<PaymentTrueMoneyFragmentArgs>()

    /**
     * The nav arguments are passed to the view model's Koin factory, so navArgs must be readable
     * when viewModel is first used.
     */
    override val viewModel: PaymentTrueMoneyViewModel by viewModel {
        parametersOf(navArgs)
    }

    override fun onViewReady() {
        with(viewModel) {
            authUrl.observe(viewLifecycleOwner) {
                findNavController().navigate(
                    PaymentTrueMoneyFragmentDirections.actionPaymentTrueMoneyFullSheet(it)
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

            // A paid result goes back to the checkout ("request-pay-with-true-money") and closes this dialog.
            pollResult.observe(viewLifecycleOwner) {
                TrueMoneyResultHandler(this@PaymentTrueMoneyFragment, 1).invoke(it)
            }
        }
    }

    override fun setupViews() {
        // The sheet's result and the button lead to the same check. The result bundle is ignored,
        // so any value set under this key counts.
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

        const val PAYMENT_AUTH_REQUEST_KEY = "request-true-money"
    }
}
