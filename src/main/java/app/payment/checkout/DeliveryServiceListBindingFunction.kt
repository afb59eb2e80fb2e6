package app.payment.checkout

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.ToolbarView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentDeliveryServiceListBinding

public class DeliveryServiceListBindingFunction : Function1<View, FragmentDeliveryServiceListBinding> {

    override fun invoke(p1: View): FragmentDeliveryServiceListBinding {
        // id is reassigned before each lookup, so the exception names the first view that is
        // missing.
        var id = R.id.list

        val list = ViewBindings.findChildViewById<RecyclerView>(p1, id)
        if (list != null) {
            id = R.id.toolbar

            val toolbar = ViewBindings.findChildViewById<ToolbarView>(p1, id)
            if (toolbar != null) {
                // The root must be a LinearLayout. Any other root type throws ClassCastException.
                return FragmentDeliveryServiceListBinding(p1 as LinearLayout, list, toolbar)
            }
        }

        throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id)}")
    }

    public companion object {
        
        /**
         * One shared instance serves every caller, since the function keeps no state.
         */
        public val bindingFunction: DeliveryServiceListBindingFunction = DeliveryServiceListBindingFunction()
    }
}
