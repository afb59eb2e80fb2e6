/*
 * Builds DialogWaitingVerificationEmailBinding from the waiting-for-verification layout root. It
 * finds two custom button views and several text and image views by ID, and throws a
 * NullPointerException naming the first missing one. Only the root, two text views and the two
 * buttons reach the binding; the image, description and text_three are checked for existence and
 * discarded. The root must be a LinearLayout or the cast fails.
 */
package app.dialog2

import com.weldalia.elrotra.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.DialogWaitingVerificationEmailBinding
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView

object VerificationEmailBinder : (View) -> DialogWaitingVerificationEmailBinding {

    override fun invoke(view: View): DialogWaitingVerificationEmailBinding {
        val id = R.id.btn_cancel
        // The cancel button is found first but passed last. Lookup order and constructor order are
        // independent.
        val secondaryButtonView = ViewBindings.findChildViewById<SecondaryButtonView>(
            view, id
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val id2 = R.id.btn_resend
        val primaryButtonView = ViewBindings.findChildViewById<PrimaryButtonView>(
            view, id2
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))

        // This view and the next two lookups are existence checks only. Dropping any of them from
        // the layout still breaks binding.
        val id3 = R.id.core_image_view
        ViewBindings.findChildViewById<ImageView>(
            view, id3
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))

        val id4 = R.id.core_description_text
        ViewBindings.findChildViewById<TextView>(
            view, id4
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4))

        // tv_resend_description and tv_resend_link are both TextView, so their positions in the
        // constructor call decide which field each one fills.
        val id5 = R.id.tv_resend_description
        val textView = ViewBindings.findChildViewById<TextView>(
            view, id5
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id5))

        val id6 = R.id.tv_resend_link
        val textView2 = ViewBindings.findChildViewById<TextView>(
            view, id6
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id6))

        val id7 = R.id.text_three
        ViewBindings.findChildViewById<TextView>(
            view, id7
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id7))

        // Positional arguments: the two TextViews must stay in the constructor's order, or the
        // compiler would accept a swap that wires the wrong views.
        return DialogWaitingVerificationEmailBinding(
            view as LinearLayout,
            textView,
            textView2,
            primaryButtonView,
            secondaryButtonView
        )
    }
}
