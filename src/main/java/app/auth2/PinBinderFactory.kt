/*
 * Builds a FragmentPinBinding from an inflated PIN layout by looking up seven required child views
 * by id in a fixed nested order. If any lookup returns null, control falls to a single throw whose
 * message names that view. The root view must be a FrameLayout.
 */
package app.auth2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.LinkButtonView
import com.galvara.core.view.NumPadView
import com.galvara.core.view.PinInputView
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentPinBinding

object PinBinderFactory : Function1<View, FragmentPinBinding> {

    override fun invoke(view: View): FragmentPinBinding {
        // `id` is updated before every lookup so the throw reports the first missing view; e.g. if
        // numPad is absent, id is R.id.numPad when the nesting is left.
        var id = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById<IconButtonView>(view, id)
        if (btnClose != null) {
            id = R.id.btnForgotPin
            val btnForgotPin = ViewBindings.findChildViewById<LinkButtonView>(view, id)
            if (btnForgotPin != null) {
                id = R.id.numPad
                val numPad = ViewBindings.findChildViewById<NumPadView>(view, id)
                if (numPad != null) {
                    id = R.id.pinInput
                    val pinInput = ViewBindings.findChildViewById<PinInputView>(view, id)
                    if (pinInput != null) {
                        id = R.id.statusScreen
                        val statusScreen = ViewBindings.findChildViewById<TextView>(view, id)
                        if (statusScreen != null) {
                            id = R.id.tvSubtitle
                            val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvSubtitle != null) {
                                id = R.id.tvTitle
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvTitle != null) {
                                    // Reached only once all seven views were found; the cast
                                    // throws ClassCastException if the root is not a FrameLayout.
                                    return FragmentPinBinding(
                                        view as FrameLayout,
                                        btnClose,
                                        btnForgotPin,
                                        numPad,
                                        pinInput,
                                        statusScreen, tvSubtitle, tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id into its readable resource name for the
        // exception text.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
