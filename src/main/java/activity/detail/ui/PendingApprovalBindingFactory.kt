/*
 * Builds FragmentOrderPendingApprovalActivityBinding from an inflated view without generated code.
 * bind looks up eight ids in a fixed order under the given root and throws NullPointerException
 * naming the first id it cannot find. It then hands six of the found views, plus the root cast to
 * LinearLayout, to the binding constructor. invoice_container and text6 must exist but are not
 * kept. The object is stateless.
 */
package activity.detail.ui

import com.weldalia.elrotra.R

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.FragmentOrderPendingApprovalActivityBinding
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.ToolbarView

object  PendingApprovalBindingFactory {

    /**
     * Example: a layout lacking both input_field_container and text6 fails on
     * input_field_container, because the lookups stop at the first missing id.
     */
    fun bind(view: View): FragmentOrderPendingApprovalActivityBinding {
        val cancel_order_button_id = R.id.cancel_order_button
        val cancel_order_button = ViewBindings.findChildViewById<SecondaryButtonView>(view, cancel_order_button_id)
        if (cancel_order_button == null) {
            // getResourceName gives the full package:type/entry name for the message. It throws
            // Resources.NotFoundException itself for an id the resources do not know.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(cancel_order_button_id)))
        }
        val heading_container_id = R.id.heading_container
        val heading_container = ViewBindings.findChildViewById<LinearLayout>(view, heading_container_id)
        if (heading_container == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(heading_container_id)))
        }
        val input_field_container_id = R.id.input_field_container
        val input_field_container = ViewBindings.findChildViewById<LinearLayout>(view, input_field_container_id)
        if (input_field_container == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(input_field_container_id)))
        }
        val invoice_container_id = R.id.invoice_container
        // invoice_container is only checked for presence. The found view is dropped.
        if (ViewBindings.findChildViewById<LinearLayout>(view, invoice_container_id) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(invoice_container_id)))
        }
        val status_bar_id = R.id.status_bar
        val status_bar = ViewBindings.findChildViewById<ToolbarView>(view, status_bar_id)
        if (status_bar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(status_bar_id)))
        }
        val text5_id = R.id.text5
        val text5 = ViewBindings.findChildViewById<TextView>(view, text5_id)
        if (text5 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text5_id)))
        }
        val text6_id = R.id.text6
        // text6 is presence-only, while text6_button below is kept in the binding.
        if (ViewBindings.findChildViewById<TextView>(view, text6_id) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text6_id)))
        }
        val text6_button_id = R.id.text6_button
        val text6_button = ViewBindings.findChildViewById<TextView>(view, text6_button_id)
        if (text6_button == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text6_button_id)))
        }
        // The cast throws ClassCastException if the root is not a LinearLayout. The arguments are
        // positional, so reordering views of the same type, such as text5 and text6_button, would
        // silently bind them to the wrong fields.
        return FragmentOrderPendingApprovalActivityBinding(
            view as LinearLayout,
            cancel_order_button,
            heading_container,
            input_field_container,
            status_bar,
            text5,
            text6_button,
            )
    }
}
