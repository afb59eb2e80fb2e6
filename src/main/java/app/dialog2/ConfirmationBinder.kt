/*
 * Turns an inflated confirmation layout into a DialogNewConfirmationBinding, which
 * ConfirmationDialogFragment hands to bindViewBinding. Five children are looked up by ID in a
 * fixed order. The first one that is absent stops the walk with a NullPointerException whose
 * message holds that ID's resource name, taken from view.resources.
 */
package app.dialog2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.R
import com.galvara.foundation.databinding.DialogNewConfirmationBinding

object ConfirmationBinder : (View) -> DialogNewConfirmationBinding {
    override fun invoke(view: View): DialogNewConfirmationBinding {
        val btnNegative = ViewBindings.findChildViewById<SecondaryButtonView>(view, R.id.btnNegative)
        if (btnNegative == null) {
            val missingId = view.resources.getResourceName(R.id.btnNegative)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val btnPositive = ViewBindings.findChildViewById<SecondaryButtonView>(view, R.id.btnPositive)
        if (btnPositive == null) {
            val missingId = view.resources.getResourceName(R.id.btnPositive)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // imgIcon must be present for the call to succeed, even though the binding built below
        // receives only the two buttons and the two text views.
        val imgIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.imgIcon)
        if (imgIcon == null) {
            val missingId = view.resources.getResourceName(R.id.imgIcon)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription)
        if (tvDescription == null) {
            val missingId = view.resources.getResourceName(R.id.tvDescription)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
        if (tvTitle == null) {
            val missingId = view.resources.getResourceName(R.id.tvTitle)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The root must be a LinearLayout or the cast throws. Arguments follow the binding's
        // constructor order, with the negative button before the positive one.
        return DialogNewConfirmationBinding(view as LinearLayout, btnNegative, btnPositive, tvDescription, tvTitle)
    }
}
