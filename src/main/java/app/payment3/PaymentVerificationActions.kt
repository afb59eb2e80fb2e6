package app.payment3

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.galvara.payment.ui.PaymentVerificationWebViewFragment

/**
 * الأكشنز الموحدة لـ Payment Verification Web
 */
internal class PaymentVerificationActions(
    private val fragment: PaymentVerificationWebViewFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            // Case 0 expects value to be the URL string. Any other type throws ClassCastException.
            0 -> {
                val url = value as String
                fragment.binding.webView.loadUrl(url)
            }
            else -> {
                // Other cases ignore value. The result is set under the request key before this
                // screen is popped.
                val response = bundleOf("bundle-payment-verification" to "bundle-payment-verification-response")
                fragment.setFragmentResult("request-payment-verification", response)
                fragment.findNavController().popBackStack()
            }
        }
    }
}
