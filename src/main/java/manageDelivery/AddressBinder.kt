/*
 * Builds the view binding for the delivery address screen from an inflated root view. It checks
 * that the recycler view, the toolbar container and the coupon description text are present before
 * wrapping them.
 */
package manageDelivery

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.ToolbarView
import com.galvara.payment.databinding.FragmentManageDeliveryAddressBinding

class AddressBinder : (View) -> FragmentManageDeliveryAddressBinding {
    override fun invoke(view: View): FragmentManageDeliveryAddressBinding {
        // Tracks the id of the view being looked up so a missing one can be reported
        var id = 2131363298
        // Lookups run in a fixed order and id is advanced before each one, so if both the toolbar
        // and the text view are absent the error names the toolbar, the first missing view
        // reached.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363298)
        if (recyclerView != null) {
            id = R.id.toolbar_container
            val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_container)
            if (toolbar != null) {
                id = R.id.tv_coupon_description
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_coupon_description) != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException; the
                    // text view only has to exist and is not passed into the binding.
                    return FragmentManageDeliveryAddressBinding(view as LinearLayout, recyclerView, toolbar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
