/*
 * Binds an inflated PaidPharmaOrder layout to its typed binding without generated code. bind walks
 * the ids in a fixed order and checks that each one exists under the given root. It then passes
 * the views it keeps, plus the root cast to LinearLayout, to the binding's constructor. Four ids
 * are only checked for presence, so the layout must still contain them even though nothing here
 * reads them. The object holds no state, so bind can be called once for each newly inflated view.
 */
package activity.detail.ui

import com.weldalia.elrotra.R

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.FragmentPaidPharmaOrderActivityBinding
import com.galvara.core.view.DeliveryStepperView
import com.galvara.core.view.ToolbarView

/**
 * Builds FragmentPaidPharmaOrderActivityBinding by hand: 18 lookups, of which 14 views are kept along with the
 * root. The first id not found throws NullPointerException carrying its resource name.
 */
object  PaidPharmaOrderBindingFactory {

    /**
     * view must be the layout root, because each lookup searches its descendants. Lookups stop at
     * the first failure, so later ids are never checked. For example, if both text1 and text5 are
     * missing, only text1 is named in the exception.
     */
    fun bind(view: View): FragmentPaidPharmaOrderActivityBinding {
        val header_container_id = R.id.header_container
        val header_container = ViewBindings.findChildViewById<LinearLayout>(view, header_container_id)
        if (header_container == null) {
            // getResourceName turns the int id into its package:type/entry name for the message.
            // It throws Resources.NotFoundException itself if the resources do not know the id.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(header_container_id)))
        }
        val heading_container_id = R.id.heading_container
        val heading_container = ViewBindings.findChildViewById<LinearLayout>(view, heading_container_id)
        if (heading_container == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(heading_container_id)))
        }
        val item_container_id = R.id.item_container
        val item_container = ViewBindings.findChildViewById<LinearLayout>(view, item_container_id)
        if (item_container == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(item_container_id)))
        }
        val order_tracking_view_id = R.id.order_tracking_view
        val order_tracking_view = ViewBindings.findChildViewById<DeliveryStepperView>(view, order_tracking_view_id)
        if (order_tracking_view == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(order_tracking_view_id)))
        }
        val order_track_text_id = R.id.order_track_text
        val order_track_text = ViewBindings.findChildViewById<ImageView>(view, order_track_text_id)
        if (order_track_text == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(order_track_text_id)))
        }
        val start_guideline_id = R.id.start_guideline
        // start_guideline is only checked for presence. The view found here is dropped and is not
        // part of the binding.
        if (ViewBindings.findChildViewById<TextView>(view, start_guideline_id) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(start_guideline_id)))
        }
        val status_bar_id = R.id.status_bar
        val status_bar = ViewBindings.findChildViewById<ToolbarView>(view, status_bar_id)
        if (status_bar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(status_bar_id)))
        }
        val text0_id = R.id.text0
        val text0 = ViewBindings.findChildViewById<TextView>(view, text0_id)
        if (text0 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text0_id)))
        }
        val text1_id = R.id.text1
        // text1 is a presence-only check, like start_guideline above.
        if (ViewBindings.findChildViewById<TextView>(view, text1_id) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text1_id)))
        }
        val text3_id = R.id.text3
        // text3 is presence-only, but its sibling text3_1 below is kept in the binding.
        if (ViewBindings.findChildViewById<TextView>(view, text3_id) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text3_id)))
        }
        val text3_1_id = R.id.text3_1
        val text3_1 = ViewBindings.findChildViewById<TextView>(view, text3_1_id)
        if (text3_1 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text3_1_id)))
        }
        val text4_id = R.id.text4
        val text4 = ViewBindings.findChildViewById<TextView>(view, text4_id)
        if (text4 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text4_id)))
        }
        val text4_1_id = R.id.text4_1
        val text4_1 = ViewBindings.findChildViewById<TextView>(view, text4_1_id)
        if (text4_1 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text4_1_id)))
        }
        val text4_2_id = R.id.text4_2
        val text4_2 = ViewBindings.findChildViewById<TextView>(view, text4_2_id)
        if (text4_2 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text4_2_id)))
        }
        val text5_id = R.id.text5
        val text5 = ViewBindings.findChildViewById<TextView>(view, text5_id)
        if (text5 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text5_id)))
        }
        val text5_1_id = R.id.text5_1
        val text5_1 = ViewBindings.findChildViewById<TextView>(view, text5_1_id)
        if (text5_1 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text5_1_id)))
        }
        val text5_2_id = R.id.text5_2
        val text5_2 = ViewBindings.findChildViewById<TextView>(view, text5_2_id)
        if (text5_2 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text5_2_id)))
        }
        val text5_3_id = R.id.text5_3
        // text5_3 is the last presence-only check. Its siblings text5, text5_1 and text5_2 are
        // kept.
        if (ViewBindings.findChildViewById<TextView>(view, text5_3_id) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(text5_3_id)))
        }
        // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
        // after all lookups have passed. The arguments are positional, so their order must match
        // the constructor. Swapping two TextViews, such as text4_1 and text4_2, would still
        // compile but would bind each view to the wrong field.
        return FragmentPaidPharmaOrderActivityBinding(
            view as LinearLayout,
            header_container,
            heading_container,
            item_container,
            order_tracking_view,
            order_track_text,
            status_bar,
            text0,
            text3_1,
            text4,
            text4_1,
            text4_2,
            text5,
            text5_1,
            text5_2,
            )
    }
}
