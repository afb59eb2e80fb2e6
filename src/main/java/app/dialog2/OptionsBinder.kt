/*
 * Builds a DialogOptionsBinding for OptionsDialogFragment from a root holding two buttons and two
 * text views. Each child is looked up by ID, and the first absent one throws a
 * NullPointerException with its resource name.
 */
package app.dialog2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.R
import com.galvara.foundation.databinding.DialogOptionsBinding

object OptionsBinder : (View) -> DialogOptionsBinding {
    override fun invoke(view: View): DialogOptionsBinding {
        // The first option is a SecondaryButtonView and the second a PrimaryButtonView, which is
        // why the fragment sets their text and clicks through different calls.
        val btnFirstOption = ViewBindings.findChildViewById<SecondaryButtonView>(view, R.id.btnFirstOption)
        if (btnFirstOption == null) {
            val missingId = view.resources.getResourceName(R.id.btnFirstOption)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val btnSecondOption = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.btnSecondOption)
        if (btnSecondOption == null) {
            val missingId = view.resources.getResourceName(R.id.btnSecondOption)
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
        // Constructor order differs from lookup order: the text views come first, then the second
        // option before the first. The root must be a LinearLayout.
        return DialogOptionsBinding(view as LinearLayout, tvDescription, tvTitle, btnSecondOption,
            btnFirstOption)
    }
}
