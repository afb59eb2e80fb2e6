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

/**
 * Turns an inflated PIN layout into its binding. Every child looked up here is required, and they
 * are checked in a fixed order. The root must be a FrameLayout, or the cast below throws
 * ClassCastException.
 */
object PinBinderFactory : Function1<View, FragmentPinBinding> {

    override fun invoke(view: View): FragmentPinBinding {
        // id always holds the most recent id looked up, so when a lookup fails, the exception
        // below names the first missing child.
        var id = R.id.btnClose
        val viewId = ViewBindings.findChildViewById<IconButtonView>(view, id)
        if (viewId != null) {
            id = R.id.btnForgotPin
            val viewId2 = ViewBindings.findChildViewById<LinkButtonView>(view, id)
            if (viewId2 != null) {
                id = R.id.numPad
                val viewId3 = ViewBindings.findChildViewById<NumPadView>(view, id)
                if (viewId3 != null) {
                    id = R.id.pinInput
                    val viewId4 = ViewBindings.findChildViewById<PinInputView>(view, id)
                    if (viewId4 != null) {
                        id = R.id.statusScreen
                        val viewId5 = ViewBindings.findChildViewById<TextView>(view, id)
                        if (viewId5 != null) {
                            id = R.id.tvSubtitle
                            val viewId6 = ViewBindings.findChildViewById<TextView>(view, id)
                            if (viewId6 != null) {
                                id = R.id.tvTitle
                                val viewId7 = ViewBindings.findChildViewById<TextView>(view, id)
                                if (viewId7 != null) {
                                    return FragmentPinBinding(
                                        view as FrameLayout,
                                        viewId,
                                        viewId2,
                                        viewId3,
                                        viewId4,
                                        viewId5, viewId6, viewId7
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. If pinInput is missing, for example, the
        // message names pinInput, and the children after it are never checked.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
