/*
 * Turns an inflated calendar-alert root into a DialogCalendarAlertBinding. It looks up the button
 * and the message by ID and casts the root to LinearLayout.
 */
package app.dialog2

import com.galvara.foundation.R

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import com.galvara.foundation.databinding.DialogCalendarAlertBinding

class CalendarAlertBindingFactory: (View) -> DialogCalendarAlertBinding {

    companion object {
        val instance = CalendarAlertBindingFactory()
    }

    /**
     * A missing child throws NullPointerException naming its resource. A root of another type
     * throws ClassCastException.
     */
    override fun invoke(view: View): DialogCalendarAlertBinding {
        val id = R.id.btn_got_it
        val btnGotIt: AppCompatButton = ViewBindings.findChildViewById(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id2 = R.id.tv_message
        val tvMessage: TextView = ViewBindings.findChildViewById(view, id2) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        return DialogCalendarAlertBinding(view as LinearLayout, btnGotIt, tvMessage)
    }
}
