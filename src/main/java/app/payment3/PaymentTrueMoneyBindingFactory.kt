/*
 * Builds the TrueMoney payment screen binding from its inflated root view. The submit button is
 * the only required child. If it is missing, the code throws NullPointerException with the
 * button's resource name. The constructor is private, so callers go through the shared instance.
 */
package app.payment3

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentTrueMoneyBinding

class PaymentTrueMoneyBindingFactory private constructor() :
    Function1<View, FragmentPaymentTrueMoneyBinding> {

    override fun invoke(view: View): FragmentPaymentTrueMoneyBinding {
        val id = R.id.btn_submit
        val btnSubmit = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
        if (btnSubmit == null) {
            val missingId = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
        return FragmentPaymentTrueMoneyBinding(view as LinearLayoutCompat, btnSubmit)
    }

    companion object {
        @JvmField
        val instance = PaymentTrueMoneyBindingFactory()
    }
}
