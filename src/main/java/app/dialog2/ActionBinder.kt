/*
 * Builds a DialogActionBinding from an inflated view. It looks up imgIcon and then tvDescription
 * as children of the root, and the first one that is missing throws a NullPointerException naming
 * its resource.
 */
package app.dialog2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.foundation.R
import com.galvara.foundation.databinding.DialogActionBinding

object ActionBinder : (View) -> DialogActionBinding {
    override fun invoke(view: View): DialogActionBinding {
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
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return DialogActionBinding(view as LinearLayout, imgIcon, tvDescription)
    }
}
