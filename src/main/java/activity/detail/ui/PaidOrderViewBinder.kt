package activity.detail.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.DeliveryStepperView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.databinding.FragmentPaidOrderActivityBinding

/**
 * Binds the paid-order layout from its root view, which must itself be a LinearLayout.
 */
object PaidOrderViewBinder : Function1<View, FragmentPaidOrderActivityBinding> {
    override operator fun invoke(view: View): FragmentPaidOrderActivityBinding {
        // Looks up a direct child of the root; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val layout = requireChild<LinearLayout>(2131362355)
        val layout1 = requireChild<LinearLayout>(2131362358)
        val layout2 = requireChild<LinearLayout>(2131362370)
        val stepperView = requireChild<DeliveryStepperView>(2131362435)
        // This view is checked for presence only and is not passed to the binding.
        requireChild<TextView>(2131363155)
        val toolbarView = requireChild<ToolbarView>(2131363628)
        val textView = requireChild<TextView>(2131363663)
        // This view is checked for presence only and is not passed to the binding.
        requireChild<TextView>(2131363667)
        val textView1 = requireChild<TextView>(2131363732)
        val textView2 = requireChild<TextView>(2131363745)
        val textView3 = requireChild<TextView>(2131363828)
        val textView4 = requireChild<TextView>(2131363868)
        val textView5 = requireChild<TextView>(2131363879)
        val textView6 = requireChild<TextView>(2131363942)
        // This view is checked for presence only and is not passed to the binding.
        requireChild<TextView>(2131363944)
        // Argument order must follow the binding constructor: the root first, then the children.
        return FragmentPaidOrderActivityBinding(
            view as LinearLayout,
            layout,
            layout1,
            layout2,
            stepperView,
            toolbarView,
            textView,
            textView1,
            textView2,
            textView3,
            textView4,
            textView5,
            textView6
        )
    }
}
