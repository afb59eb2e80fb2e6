/*
 * Builds a FragmentPaidOrderActivityBinding from an already inflated root view by finding each
 * required child by resource ID. Every lookup goes through requireChild, so the first missing view
 * stops binding with a NullPointerException that names its resource. Some children are looked up
 * only to enforce that they exist and are never stored. The root itself is cast to LinearLayout,
 * so a root of any other type fails with ClassCastException.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.DeliveryStepperView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.databinding.FragmentPaidOrderActivityBinding

object PaidOrderViewBinder : Function1<View, FragmentPaidOrderActivityBinding> {
    override operator fun invoke(view: View): FragmentPaidOrderActivityBinding {
        // Looks up a direct child of the root; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val layoutCourier = requireChild<LinearLayout>(2131362355)
        val layoutOrderItems = requireChild<LinearLayout>(2131362358)
        val layoutSummary = requireChild<LinearLayout>(2131362370)
        val viewDeliveryStatus = requireChild<DeliveryStepperView>(2131362435)
        // Looked up only so that a missing view fails here. The result is discarded, as it is at
        // the two other bare requireChild calls.
        requireChild<TextView>(2131363155)
        val buttonBack = requireChild<ToolbarView>(R.id.toolbar_072c)
        val textCourierName = requireChild<TextView>(R.id.profile_layout_first_text_view)
        requireChild<TextView>(2131363667)
        val textItemCount = requireChild<TextView>(R.id.profile_layout_second_text_view)
        val textOrderRef = requireChild<TextView>(R.id.act_date_text)
        val textPurchasedAt = requireChild<TextView>(R.id.text_07f4)
        val textReceiverAddress = requireChild<TextView>(R.id.text_081c)
        val textReceiverName = requireChild<TextView>(2131363879)
        val textReceiverPhone = requireChild<TextView>(2131363942)
        requireChild<TextView>(2131363944)
        // The arguments must follow the constructor's parameter order. Several are TextViews of
        // the same type, so a swapped pair would still compile but would bind the wrong views.
        return FragmentPaidOrderActivityBinding(
            view as LinearLayout,
            layoutCourier,
            layoutOrderItems,
            layoutSummary,
            viewDeliveryStatus,
            buttonBack,
            textCourierName,
            textItemCount,
            textOrderRef,
            textPurchasedAt,
            textReceiverAddress,
            textReceiverName,
            textReceiverPhone
        )
    }
}
