/*
 * Builds a DialogActionBinding from an inflated dialog view by looking up an image view and a text
 * view by ID, and fails with a NullPointerException that names the missing resource.
 */
package app.dialog

import com.weldalia.elrotra.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.foundation.databinding.DialogActionBinding

object ActionBinder : Function1<View, DialogActionBinding> {
    override fun invoke(view: View): DialogActionBinding {
        val id = R.id.core_image_view
        val image: ImageView = ViewBindings.findChildViewById<ImageView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id2 = 2131363778
        val title: TextView = ViewBindings.findChildViewById<TextView>(view, id2) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        // The root view itself becomes the binding's root, so a root that is not a LinearLayout
        // fails here with a ClassCastException.
        return DialogActionBinding(view as LinearLayout, image, title)
    }
}
