/*
 * Creates a PrimaryBinding for a LinearLayout root by locating buttonPrimary, textMessage and
 * textTitle in that order. Each lookup runs only after the previous one succeeds. The first
 * missing child ends the chain with a NullPointerException that names its resource.
 */
package app.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.foundation.R
import databinding.PrimaryBinding

object PrimaryBindingFactory : (View) -> PrimaryBinding {
    override fun invoke(view: View): PrimaryBinding {
        var id = R.id.buttonPrimary
        val button = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
        if (button != null) {
            id = R.id.textMessage
            val textView = ViewBindings.findChildViewById<TextView>(view, id)
            if (textView != null) {
                id = R.id.textTitle
                val textView2 = ViewBindings.findChildViewById<TextView>(view, id)
                if (textView2 != null) {
                    // The arguments follow the lookup order: the button, then the message, then
                    // the title.
                    return PrimaryBinding(
                        view as LinearLayout,
                        button,
                        textView,
                        textView2,
                    )
                }
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
