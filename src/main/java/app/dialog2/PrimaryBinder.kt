/*
 * Builds a DialogPrimaryBinding for PrimaryDialogFragment by finding btnConfirm, tvMessage and
 * tvTitleText under the root, in that order. The first absent view throws a NullPointerException
 * carrying its resource name from view.resources.
 */
package app.dialog2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.foundation.R
import com.galvara.foundation.databinding.DialogPrimaryBinding

object PrimaryBinder : (View) -> DialogPrimaryBinding {
    override fun invoke(view: View): DialogPrimaryBinding {
        val btnConfirm = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.btnConfirm)
        if (btnConfirm == null) {
            val missingId = view.resources.getResourceName(R.id.btnConfirm)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tvMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tvMessage)
        if (tvMessage == null) {
            val missingId = view.resources.getResourceName(R.id.tvMessage)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The title ID here is tvTitleText, not the tvTitle that the other binders look up.
        val tvTitleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitleText)
        if (tvTitleText == null) {
            val missingId = view.resources.getResourceName(R.id.tvTitleText)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return DialogPrimaryBinding(view as LinearLayout, btnConfirm, tvMessage, tvTitleText)
    }
}
