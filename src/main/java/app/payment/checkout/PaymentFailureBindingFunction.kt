/*
 * Binds an inflated payment failure layout by looking up four child views by id. The button and
 * one text view go into the binding, and the other two text views are only checked for presence.
 * The root view must be a LinearLayout. The companion holds one shared instance.
 */
package app.payment.checkout

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.payment.databinding.FragmentPaymentFailureBinding
import com.galvara.core.view.PrimaryButtonView

class PaymentFailureBindingFunction : Function1<View, FragmentPaymentFailureBinding> {
    override fun invoke(view: View): FragmentPaymentFailureBinding {
        // id always holds the last id looked up, so the error below names the first view that was
        // not found.
        var id: Int
        val actionButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, 2131363249.also { id = it })
        if (actionButton != null) {
            if (ViewBindings.findChildViewById<TextView>(view, 2131363792.also { id = it }) != null) {
                val messageView = ViewBindings.findChildViewById<TextView>(view, 2131363793.also { id = it })
                if (messageView != null) {
                    if (ViewBindings.findChildViewById<TextView>(view, 2131364017.also { id = it }) != null) {
                        return FragmentPaymentFailureBinding(view as LinearLayout, actionButton, messageView)
                    }
                }
            }
        }
        // The exception message carries the resource name of the missing id. A root that is not a
        // LinearLayout fails instead with ClassCastException at the cast above.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)));
    }

    companion object {
        val bindingFunction : PaymentFailureBindingFunction = PaymentFailureBindingFunction()
    }
}
