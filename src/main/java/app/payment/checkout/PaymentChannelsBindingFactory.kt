/*
 * Binds a payment channel list layout to PaymentChannelsBinding by finding its toolbar and list
 * view under a LinearLayout root.
 */
package app.payment.checkout

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding4.PaymentChannelsBinding
import com.galvara.core.view.ToolbarView

class PaymentChannelsBindingFactory : (View) -> PaymentChannelsBinding {

    override fun invoke(view: View): PaymentChannelsBinding {
        // id always holds the view currently being looked up, so the error below names the first
        // required view that is missing.
        var id = 2131363192
        val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, 2131363192)
        if (toolbar != null) {
            id = 2131363362
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363362)
            if (recyclerView != null) {
                return PaymentChannelsBinding(view as LinearLayout, recyclerView, toolbar)
            }
        }
        // Reached only when the toolbar or the list is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = PaymentChannelsBindingFactory()
    }
}
