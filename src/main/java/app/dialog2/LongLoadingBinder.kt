/*
 * Builds a DialogLongLoadingBinding for LongLoadingDialogFragment by looking up imgAnim,
 * tvDescription and tvTitle under the root, in that order. The first one that is absent throws a
 * NullPointerException carrying its resource name.
 */
package app.dialog2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.foundation.R
import com.galvara.foundation.databinding.DialogLongLoadingBinding

object LongLoadingBinder : (View) -> DialogLongLoadingBinding {
    override fun invoke(view: View): DialogLongLoadingBinding {
        // imgAnim is the view the fragment loads its animated GIF into.
        val imgAnim = ViewBindings.findChildViewById<ImageView>(view, R.id.imgAnim)
        if (imgAnim == null) {
            val missingId = view.resources.getResourceName(R.id.imgAnim)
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
        // The root must be a FrameLayout, unlike the LinearLayout roots of the other binders here,
        // or this cast throws ClassCastException.
        return DialogLongLoadingBinding(
            view as FrameLayout,
            imgAnim,
            tvDescription,
            tvTitle
        )
    }
}
