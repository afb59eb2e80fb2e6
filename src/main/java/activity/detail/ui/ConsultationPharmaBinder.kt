/*
 * Builds the fragment's view binding from an inflated root by looking up six child views by ID in
 * a fixed order, stopping at the first one that is missing. Two of the three LinearLayout lookups
 * only confirm that the view is present; their results are not passed to the binding. The shared
 * BINDER instance has no fields, so one instance serves every call.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.DefaultIxteBexView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.databinding.FragmentConsultationPhamaActivityBinding

class ConsultationPharmaBinder : Function1<View, FragmentConsultationPhamaActivityBinding> {

    override fun invoke(view: View): FragmentConsultationPhamaActivityBinding {
        // Id of the view looked up last; reported when it is missing
        var id = 2131362360
        val layout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362360)
        if (layout != null) {
            id = 2131362362
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362362) != null) {
                id = 2131362380
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362380) != null) {
                    id = R.id.toolbar_072c
                    val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_072c)
                    if (toolbar != null) {
                        id = R.id.text_081c
                        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.text_081c)
                        if (textView != null) {
                            id = 2131364089
                            val orderView = ViewBindings.findChildViewById<DefaultIxteBexView>(view, 2131364089)
                            if (orderView != null) {
                                // The root itself must be a LinearLayout; any other root type
                                // throws ClassCastException here, after all six lookups succeed.
                                return FragmentConsultationPhamaActivityBinding(view as LinearLayout, layout, toolbar, textView, orderView)
                            }
                        }
                    }
                }
            }
        }
        // Example: if the toolbar lookup fails, id still holds R.id.toolbar_072c, so the message
        // names that resource rather than an earlier one.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        val BINDER = ConsultationPharmaBinder()
    }
}
