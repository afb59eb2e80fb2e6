/*
 * Builds the card-details view binding from a root view by looking up five required child views in
 * a fixed order. Each lookup runs only if the previous one found its view. The first missing view
 * stops the search and throws, naming that view's resource. The companion exposes one shared
 * instance; the class keeps no state.
 */
package app.payment.managecard

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.payment.databinding.FragmentManageCardDetailsBinding
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.payment.R

class ManageCardDetailsBindingFactory :
    (View) -> FragmentManageCardDetailsBinding {
    companion object {
        val bindFunction = ManageCardDetailsBindingFactory()
    }

    override fun invoke(view: View): FragmentManageCardDetailsBinding {
        // Holds the id of the view currently looked up, reported if it is missing.
        var id = R.id.btnDeleteCard
        val buttonCloseCancel = ViewBindings.findChildViewById<SecondaryButtonView>(view, id)
        // The nesting stops at the first missing view, so the views after it are never looked up.
        if (buttonCloseCancel != null) {
            id = R.id.ivCardIcon
            val imageViewSelected = ViewBindings.findChildViewById<ImageView>(view, id)
            if (imageViewSelected != null) {
                id = R.id.vToolbar
                val viewToolbar = ViewBindings.findChildViewById<ToolbarView>(view, id)
                if (viewToolbar != null) {
                    id = R.id.tvCardBin4
                    val textViewCardBin4 = ViewBindings.findChildViewById<TextView>(view, id)
                    if (textViewCardBin4 != null) {
                        id = R.id.tvCardProvider
                        val textViewCardProvider = ViewBindings.findChildViewById<TextView>(view, id)
                        if (textViewCardProvider != null) {
                            // The root is cast to LinearLayout, so a layout with any other root
                            // type throws ClassCastException.
                            return FragmentManageCardDetailsBinding(
                                view as LinearLayout,
                                buttonCloseCancel,
                                imageViewSelected,
                                viewToolbar,
                                textViewCardBin4,
                                textViewCardProvider
                            )
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up. If tvCardBin4 is missing, for example, the message
        // names tvCardBin4.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
