/*
 * Binds the payment verification poll layout to PaymentVerificationPollBinding, whose only child
 * view is a PrimaryButtonView under a LinearLayoutCompat root.
 */
package app.payment.checkout

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.binding4.PaymentVerificationPollBinding
import com.galvara.core.view.PrimaryButtonView

class PaymentVerificationPollBindingFactory : (View) -> PaymentVerificationPollBinding {

    override fun invoke(view: View): PaymentVerificationPollBinding {
        val button = ViewBindings.findChildViewById<PrimaryButtonView>(view, 2131362053)
        // A missing button throws with the resource name in the message, which helps find the
        // layout that lacks it.
        if (button == null) {
            val resourceName = view.resources.getResourceName(2131362053)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return PaymentVerificationPollBinding(view as LinearLayoutCompat, button)
    }

    companion object {
        @JvmField
        val INSTANCE = PaymentVerificationPollBindingFactory()
    }
}
