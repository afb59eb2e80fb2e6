package app.dialog2

import com.galvara.foundation.R

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.databinding.DialogConfirmationBinding

/**
 * Maps a LinearLayout root to four required children. A missing one throws NullPointerException
 * with its resource name.
 */
class ConfirmationBindingFactory: (View) -> DialogConfirmationBinding {

    companion object {
        val instance = ConfirmationBindingFactory()
    }

    override fun invoke(view: View): DialogConfirmationBinding {
        val p0 = view
        // Both buttons are looked up by numeric id. These values must equal the ids in the
        // inflated layout.
        val id = 2131362110
        val primaryButton: PrimaryButtonView = ViewBindings.findChildViewById(p0, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val p1 = view
        val id2 = 2131362131
        val secondaryButton: SecondaryButtonView = ViewBindings.findChildViewById(p1, id2) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val p2 = view
        val id3 = R.id.subtitleTv
        val subtitleTv: TextView = ViewBindings.findChildViewById(p2, id3) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val p3 = view
        val id4 = R.id.titleTv
        val titleTv: TextView = ViewBindings.findChildViewById(p3, id4) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        // The constructor order differs from the lookup order: text views first, then the two
        // buttons.
        return DialogConfirmationBinding(view as LinearLayout, subtitleTv, titleTv, primaryButton, secondaryButton)
    }
}
