/*
 * Binds the manage-payment-channels layout by looking up its three required child views in turn
 * and wrapping them, together with the root, in FragmentManagePaymentChannelsBinding.
 */
package app.payment.manage

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.payment.databinding.FragmentManagePaymentChannelsBinding

object ManagePaymentChannelsBindingFactory : (View) -> FragmentManagePaymentChannelsBinding {

    override fun invoke(view: View): FragmentManagePaymentChannelsBinding {
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // exception below names that view, and later views are not searched.
        var id = R.id.card_payment_card_fill_out
        val button = ViewBindings.findChildViewById<SecondaryButtonView>(view, R.id.card_payment_card_fill_out)
        if (button != null) {
            id = 2131363372
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363372)
            if (recyclerView != null) {
                id = R.id.toolbar_container
                val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_container)
                if (toolbar != null) {
                    // The root view itself must be a LinearLayout; otherwise this cast throws
                    // ClassCastException.
                    return FragmentManagePaymentChannelsBinding(view as LinearLayout, button, recyclerView, toolbar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
