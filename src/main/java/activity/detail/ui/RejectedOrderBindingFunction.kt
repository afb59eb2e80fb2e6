/*
 * Builds the view binding for the rejected order screen from its inflated root by finding required
 * children in a fixed, nested order. The id variable is set right before each lookup, so a missing
 * child throws NullPointerException naming the first one absent. Three children must exist but are
 * only checked, not passed into the binding. The root must be a LinearLayout, or the cast throws.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.FragmentOrderRejectedActivityBinding
import com.galvara.core.view.ToolbarView

object RejectedOrderBindingFunction : (View) -> FragmentOrderRejectedActivityBinding {
    override fun invoke(view: View): FragmentOrderRejectedActivityBinding {
        // id holds the view that was looked up last, for the error message
        var id = 2131362358
        val llDoctorImage = ViewBindings.findChildViewById<LinearLayout>(view, 2131362358)
        if (llDoctorImage != null) {
            id = 2131362360
            val llDoctor = ViewBindings.findChildViewById<LinearLayout>(view, 2131362360)
            if (llDoctor != null) {
                id = 2131362380
                // Presence-only check: this layout must exist, but the binding does not receive
                // it.
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362380) != null) {
                    id = R.id.toolbar_072c
                    val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_072c)
                    if (toolbar != null) {
                        id = R.id.text_081c
                        val txtDoctorName = ViewBindings.findChildViewById<TextView>(view, R.id.text_081c)
                        if (txtDoctorName != null) {
                            id = R.id.text_0845
                            val txtMessage = ViewBindings.findChildViewById<TextView>(view, R.id.text_0845)
                            if (txtMessage != null) {
                                id = R.id.appCompatTextView_0846
                                // R.id.appCompatTextView_0846 and the id checked next are
                                // presence-only checks as well.
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.appCompatTextView_0846) != null) {
                                    id = 2131363963
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131363963) != null) {
                                        id = 2131363965
                                        val txtVisitDate = ViewBindings.findChildViewById<TextView>(view, 2131363965)
                                        if (txtVisitDate != null) {
                                            // Seven views go to the binding: the root and six
                                            // children, in lookup order.
                                            return FragmentOrderRejectedActivityBinding(
                                                view as LinearLayout,
                                                llDoctorImage,
                                                llDoctor,
                                                toolbar,
                                                txtDoctorName,
                                                txtMessage,
                                                txtVisitDate
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if txtMessage's view is missing, id holds R.id.text_0845, so the message
        // names that resource and the later lookups never run.
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
