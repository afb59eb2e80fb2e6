/*
 * Routes one-argument callbacks of PaymentVerificationPollFragment, with kind picking the branch.
 * Kind 0 opens the verification web view with an HTML string. Kinds 1 and 2 post a paid result
 * under one shared fragment-result key and then pop the back stack. Any other kind shows a notice
 * dialog. Every branch returns Unit.
 */
package app.payment.checkout

import com.galvara.payment.R

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.galvara.core.model.payment.PollPaymentUIModel
import com.galvara.payment.ui.PaymentVerificationPollFragment
import app.coroutines2.showInfoDialog

class SwitchFunction1(val functionContext: PaymentVerificationPollFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {

                // The HTML must be present: if p1 is null the !! throws NullPointerException
                // before any navigation, and a non-String p1 fails the cast.
                val htmlResponse = p1 as String?
                functionContext.findNavController().navigate(ActionToPaymentVerificationWebView(htmlResponse!!))


                return Unit

            }
            1 -> {

                val data = p1 as PollPaymentUIModel.PaymentSuccess
                val paidResult = PaymentSuccess2(data.paidToken)
                // Kinds 1 and 2 use this same request key, so a listener can tell success from
                // non-completion only by the type of paidResult; the result is set before the back
                // stack is popped.
                functionContext.setFragmentResult("request-pay-require-3ds", bundleOf("paidResult" to paidResult))
                functionContext.findNavController().popBackStack()


                return Unit

            }
            2 -> {
                val paidResult = PaymentNotCompleted
                functionContext.setFragmentResult("request-pay-require-3ds", bundleOf("paidResult" to paidResult))
                functionContext.findNavController().popBackStack()


                return Unit

            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here, ignores p1 and leaves the fragment
                // on screen.
                functionContext.showInfoDialog(
                    titleRes = R.string.payment_transaction_in_progress_title,
                    iconRes = R.drawable.ic_banner_payment_lock_dialog,
                    descriptionRes = R.string.payment_transaction_in_progress_description,
                    btnOkRes = R.string.payment_momo_qr_code_dialog_ok,
                    onPrimaryAction = StatelessSwitchFunction(6),
                    uniqueKey = "transaction_in_progress_notice_dialog",
                )


                return Unit

            }
        }
    }
}
