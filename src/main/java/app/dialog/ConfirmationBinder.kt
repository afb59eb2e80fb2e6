/*
 * Turns an inflated confirmation dialog view into a DialogNewConfirmationBinding. Five children
 * are looked up in turn, reusing one id variable, and the first one that is missing stops the
 * build with a NullPointerException carrying its resource name. Two buttons and two text views are
 * handed to the binding.
 */
package app.dialog

import com.weldalia.elrotra.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.databinding.DialogNewConfirmationBinding

object ConfirmationBinder : Function1<View, DialogNewConfirmationBinding> {
    override fun invoke(view: View): DialogNewConfirmationBinding {
        var id = R.id.nextMonthButton
        // On a miss, the message resolves the ID through getResourceName, so an ID unknown to the
        // resources throws from that call instead.
        val neg: SecondaryButtonView = ViewBindings.findChildViewById<SecondaryButtonView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.pdf_previous_button
        val pos: SecondaryButtonView = ViewBindings.findChildViewById<SecondaryButtonView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.core_image_view
        // The icon only has to be present; the binding does not keep it.
        ViewBindings.findChildViewById<ImageView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = 2131363778
        val msg: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.notificationTitle
        val title: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        // The arguments follow the lookup order with the image left out: both buttons, then the
        // two text views. The root must be a LinearLayout.
        return DialogNewConfirmationBinding(view as LinearLayout, neg, pos, msg, title)
    }
}
