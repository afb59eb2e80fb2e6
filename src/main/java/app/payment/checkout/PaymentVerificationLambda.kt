/*
 * Kind 0 loads the given URL string into the verification web view. Any other kind reports a
 * response to the requesting screen and leaves this one.
 */
package app.payment.checkout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.galvara.payment.ui.PaymentVerificationWebViewFragment

class PaymentVerificationLambda(
    private val fragment: PaymentVerificationWebViewFragment,
    private val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            fragment.binding.webView.loadUrl(value as String)
            kotlin.Unit
        }

        else -> {
            // The result is set under the request key before the back stack is popped, so a
            // listener for that key can receive the bundle.
            val bundle = bundleOf("bundle-payment-verification" to "bundle-payment-verification-response")
            fragment.setFragmentResult("request-payment-verification", bundle)
            fragment.findNavController().popBackStack()
            kotlin.Unit
        }
    }
}
