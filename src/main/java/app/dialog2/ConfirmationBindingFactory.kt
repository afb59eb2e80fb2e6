/*
 * Builds a DialogConfirmationBinding by finding two buttons and two text views by ID inside a
 * LinearLayout root. A missing child throws with its resource name.
 */
package app.dialog2

import com.galvara.foundation.R

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.databinding.DialogConfirmationBinding

class ConfirmationBindingFactory: (View) -> DialogConfirmationBinding {

    companion object {
        val instance = ConfirmationBindingFactory()
    }

    /**
     * The lookups run primary, secondary, subtitle, title.
     */
    override fun invoke(view: View): DialogConfirmationBinding {
        val id = R.id.primaryButton
        val primaryButton: PrimaryButtonView = ViewBindings.findChildViewById(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id2 = R.id.secondaryButton
        val secondaryButton: SecondaryButtonView = ViewBindings.findChildViewById(view, id2) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = R.id.subtitleTv
        val subtitleTv: TextView = ViewBindings.findChildViewById(view, id3) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val id4 = R.id.titleTv
        val titleTv: TextView = ViewBindings.findChildViewById(view, id4) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        // The constructor takes subtitle and title before the buttons, so reordering these
        // arguments would bind the wrong views.
        return DialogConfirmationBinding(view as LinearLayout, subtitleTv, titleTv, primaryButton, secondaryButton)
    }
}
