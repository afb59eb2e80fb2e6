/*
 * Binds an inflated delivery-address layout to a DeliveryAddressBinding. It looks up a
 * RecyclerView, a ToolbarView and a title text view one after another, and builds the binding only
 * when all three are present. Otherwise it throws, naming the resource of the first view that is
 * missing.
 */
package app.payment.checkout

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding4.DeliveryAddressBinding
import com.galvara.core.view.ToolbarView

object DeliveryAddressBindingFunction : Function1<View, DeliveryAddressBinding> {
    override operator fun invoke(p0: View): DeliveryAddressBinding {
        val view = p0
        // Id of the view being looked up, reported when it is missing
        var id = 2131363285
        // Each lookup runs only if the one before it succeeded, so the first missing view ends the
        // chain.
        val viewRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363285)
        if (viewRecyclerView != null) {
            val view1 = p0
            id = 2131363628
            val viewToolbarView = ViewBindings.findChildViewById<ToolbarView>(view1, 2131363628)
            if (viewToolbarView != null) {
                val view2 = p0
                id = 2131363763
                val viewTvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view2, 2131363763)
                if (viewTvTitle != null) {

                    // The root view must be a LinearLayoutCompat; any other root type makes this
                    // cast throw ClassCastException.
                    return DeliveryAddressBinding(
                        p0 as LinearLayoutCompat,
                        viewRecyclerView,
                        viewToolbarView,
                    )
                }
            }
        }

        // Reached on the first failed lookup, while id still holds that view's id. For example, if
        // the toolbar is missing, the message names the toolbar's resource rather than the
        // RecyclerView's.
        throw NullPointerException("Missing required view with ID: ${p0.getResources().getResourceName(id)}")
    }
}
