/*
 * Builds FragmentDeliveryServiceListBinding from an already inflated root by finding the
 * RecyclerView and then the ToolbarView by ID, and throws naming the first view that is not found.
 * The root itself must be a LinearLayout, or the cast throws ClassCastException. The companion
 * holds a shared instance for use wherever a (View) -> binding function is expected.
 */
package app.payment.checkout

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.ToolbarView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentDeliveryServiceListBinding

public class DeliveryServiceListBindingFunction : Function1<View, FragmentDeliveryServiceListBinding> {

    override fun invoke(root: View): FragmentDeliveryServiceListBinding {
        // id is reassigned before each lookup, so the exception below names whichever view was
        // missing.
        var id = R.id.list

        val list = ViewBindings.findChildViewById<RecyclerView>(root, id)
        if (list != null) {
            id = R.id.toolbar

            val toolbar = ViewBindings.findChildViewById<ToolbarView>(root, id)
            if (toolbar != null) {
                return FragmentDeliveryServiceListBinding(root as LinearLayout, list, toolbar)
            }
        }

        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }

    public companion object {
        
        public val bindingFunction: DeliveryServiceListBindingFunction = DeliveryServiceListBindingFunction()
    }
}
