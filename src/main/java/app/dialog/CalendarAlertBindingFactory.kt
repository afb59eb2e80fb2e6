/*
 * Turns an inflated root into a CalendarAlertBinding by finding buttonPrimary and then textTitle.
 * It returns the binding only when both exist under a LinearLayout root, and otherwise throws with
 * the name of the first ID that was not found.
 */
package app.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import com.galvara.foundation.R
import databinding.CalendarAlertBinding

object CalendarAlertBindingFactory : (View) -> CalendarAlertBinding {
    override fun invoke(view: View): CalendarAlertBinding {
        var id = R.id.buttonPrimary
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (button != null) {
            id = R.id.textTitle
            val textView = ViewBindings.findChildViewById<TextView>(view, id)
            if (textView != null) {
                return CalendarAlertBinding(
                    view as LinearLayout,
                    button,
                    textView,
                )
            }
        }
        // id still holds the lookup that failed.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
