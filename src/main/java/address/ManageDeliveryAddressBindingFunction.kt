/*
 * Binds the delivery address list layout by finding each required child view by id under the given
 * root. It then builds FragmentManageDeliveryAddressBinding from the root, the recycler view and
 * the toolbar.
 */
package address

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.ToolbarView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentManageDeliveryAddressBinding

internal object ManageDeliveryAddressBindingFunction : (View) -> FragmentManageDeliveryAddressBinding {
    override fun invoke(root: View): FragmentManageDeliveryAddressBinding {

        // A missing view stops binding with a NullPointerException that names the resource, so a
        // layout that loses one of these ids fails here, when the screen is bound.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.recyclerView)}")

        val toolbarLayout = ViewBindings.findChildViewById<ToolbarView>(root, R.id.toolbarLayout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbarLayout)}")

        // The title view is required in the layout but not kept in the binding.
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.txtlisttitle) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.txtlisttitle)}")

        // The root must be a LinearLayout; any other root type throws ClassCastException.
        return FragmentManageDeliveryAddressBinding((root as LinearLayout), recyclerView, toolbarLayout)
    }
}
