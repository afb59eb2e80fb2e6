/*
 * Builds DialogToastResultBinding from the toast-result layout root by finding one image view and
 * two text views by ID. A missing ID throws a NullPointerException naming the resource. The root
 * must be a LinearLayout for the final cast to succeed.
 */
package app.dialog2

import com.weldalia.elrotra.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.DialogToastResultBinding

object ToastResultBinder : (View) -> DialogToastResultBinding {

    override fun invoke(view: View): DialogToastResultBinding {
        val id = R.id.core_image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(
            view, id
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val id2 = R.id.core_description_text
        val textView = ViewBindings.findChildViewById<TextView>(
            view, id2
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))

        val id3 = R.id.text_three
        val textView2 = ViewBindings.findChildViewById<TextView>(
            view, id3
        ) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))

        // The arguments are positional, and the two TextViews share a type, so their order must
        // follow the binding constructor or the message and subtitle would swap.
        return DialogToastResultBinding(view as LinearLayout, imageView, textView, textView2)
    }
}
