/*
 * Creates the verification-poll binding from a view whose root is a LinearLayoutCompat and whose
 * only required child is the cancel button. A shared instance sits in the companion object.
 */
package app.payment3

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentVerificationPollBinding

/**
 * Exposes FragmentPaymentVerificationPollBinding.bind(View) as a (View) -> binding function.
 */
class PaymentVerificationPollBindingFactory :
    Function1<View, FragmentPaymentVerificationPollBinding> {
    override fun invoke(view: View): FragmentPaymentVerificationPollBinding {
        val id = R.id.cancelBtn;
        val cancelBtn = ViewBindings.findChildViewById<PrimaryButtonView>(view, id);
        // A missing cancel button throws NullPointerException carrying the full resource name from
        // getResourceName, in the package:type/entry form.
        if (cancelBtn == null) {
            val missingId = view.resources.getResourceName(id);
            throw NullPointerException("Missing required view with ID: ".plus(missingId));
        }
        // The root cast throws ClassCastException if the layout root is a different view type.
        return FragmentPaymentVerificationPollBinding(view as LinearLayoutCompat, cancelBtn)
    }

    companion object {
        val VERIFICATION_POLL_BINDING_FACTORY = PaymentVerificationPollBindingFactory()
    }
}
