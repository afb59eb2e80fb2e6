package app.payment.checkout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.galvara.core.model.payment.PollPaymentUIModel
import com.galvara.payment.R
import com.galvara.payment.ui.PaymentTrueMoneyFragment

/** Handles the TrueMoney payment events of [fragment]; [kind] selects the event. */
class TrueMoneyResultHandler(
    @JvmField val fragment: PaymentTrueMoneyFragment,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Always returns Unit. Kind 0 expects a String, kind 1 a PaymentSuccess, and other kinds ignore
     * the argument.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val authUrl = value as String?
                val controller = fragment.findNavController()
                // A null string throws NullPointerException here, before any navigation.
                controller.navigate(ActionPaymentTrueMoneyToFullSheet(authUrl!!))
            }
            1 -> {
                val paymentSuccess = value as PollPaymentUIModel.PaymentSuccess
                // Kinds 1 and 2 share the request key and the "paidResult" bundle key, so the
                // listener tells success from failure only by the result type.
                fragment.setFragmentResult(
                    "request-pay-with-true-money",
                    bundleOf("paidResult" to PaymentSuccessResult(paymentSuccess.paidToken))
                )
                fragment.findNavController().popBackStack()
            }
            2 -> {
                value as Unit?
                fragment.setFragmentResult(
                    "request-pay-with-true-money",
                    bundleOf("paidResult" to ErrorPaymentResult)
                )
                fragment.findNavController().popBackStack()
            }
            else -> {
                // Any kind above 2 shows the in-progress notice and leaves the screen open.
                value as Unit?
                fragment.showInfoDialog(
                    R.string.transaction_in_progress_notice_title,
                    R.drawable.ic_getter_alert,
                    R.string.transaction_in_progress_notice,
                    R.string.ok,
                    {},
                    "transaction_in_progress_notice_dialog"
                )
            }
        }
        return Unit
    }
}
