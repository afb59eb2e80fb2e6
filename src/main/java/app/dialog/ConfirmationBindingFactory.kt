/*
 * Builds a ConfirmationBinding by finding btnCancel, btnOk, tvContent and tvTitle under the given
 * root, in that order. A missing child ends the chain and raises a NullPointerException that names
 * that child's resource, and the root must be a LinearLayout.
 */
package app.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.R
import databinding.ConfirmationBinding

object ConfirmationBindingFactory : (View) -> ConfirmationBinding {
    override fun invoke(view: View): ConfirmationBinding {
        // findChildViewById casts without checking, so btnCancel must really be a
        // PrimaryButtonView and btnOk a SecondaryButtonView in the layout.
        var id = R.id.btnCancel
        val button = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
        if (button != null) {
            id = R.id.btnOk
            val button2 = ViewBindings.findChildViewById<SecondaryButtonView>(view, id)
            if (button2 != null) {
                id = R.id.tvContent
                val textView = ViewBindings.findChildViewById<TextView>(view, id)
                if (textView != null) {
                    id = R.id.tvTitle
                    val textView2 = ViewBindings.findChildViewById<TextView>(view, id)
                    if (textView2 != null) {
                        // The constructor takes the two texts before the two buttons, which
                        // differs from the lookup order.
                        return ConfirmationBinding(
                            view as LinearLayout,
                            textView,
                            textView2,
                            button,
                            button2,
                        )
                    }
                }
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
