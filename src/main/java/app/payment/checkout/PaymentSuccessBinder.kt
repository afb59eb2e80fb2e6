/*
 * Binds an already-inflated payment success layout by finding its four required child views by id
 * and wrapping them, with the root, in FragmentPaymentSuccessBinding. The lookups are nested, so
 * the first missing view ends the chain. id keeps the last id tried, which names the missing view
 * in the thrown error.
 */
package app.payment.checkout

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.CongratsView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentSuccessBinding
import com.galvara.payment.view.PaymentSuccessDialogView

object PaymentSuccessBinder : (View) -> FragmentPaymentSuccessBinding {
    override fun invoke(p1: View): FragmentPaymentSuccessBinding {
        var id: Int
        id = R.id.appointmentView
        val congratsView = ViewBindings.findChildViewById<CongratsView>(p1, id)
        if (congratsView != null) {
            id = R.id.dialogView
            val dialogView = ViewBindings.findChildViewById<PaymentSuccessDialogView>(p1, id)
            if (dialogView != null) {
                id = R.id.primaryButton
                val primaryButton = ViewBindings.findChildViewById<PrimaryButtonView>(p1, id)
                if (primaryButton != null) {
                    id = R.id.secondaryButton
                    val secondaryButton = ViewBindings.findChildViewById<SecondaryButtonView>(p1, id)
                    if (secondaryButton != null) {
                        // The root itself is cast to LinearLayout, so a layout with any other root
                        // type fails here with a ClassCastException.
                        return FragmentPaymentSuccessBinding(
                            p1 as LinearLayout, congratsView, dialogView, primaryButton,
                            secondaryButton)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's id, and its resource
        // name goes into the message.
        val string = p1.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: "
            .plus(string)
        )
    }
}
