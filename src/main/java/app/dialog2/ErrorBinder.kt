/*
 * Builds an ErrorBinding from an inflated error layout by finding, in order, the dismiss and retry
 * buttons, the icon, the two description texts and the title, then casting the root to
 * LinearLayout. Lookups stop at the first missing view. The resulting NullPointerException carries
 * the resource name of the last id assigned, which is the one not found.
 */
package app.dialog2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.ErrorBinding
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.R

internal object ErrorBinder : Function1<View, ErrorBinding> {
  public override fun invoke(root: View): ErrorBinding {
    // Updated before each lookup so the error message can name the view that was absent.
    var id: Int
    root.apply {
      id = R.id.btn_dismiss
      val view = ViewBindings.findChildViewById<PrimaryButtonView>(root, id) ?: return@apply
      id = R.id.btn_retry
      val view2 = ViewBindings.findChildViewById<SecondaryButtonView>(root, id) ?: return@apply
      id = R.id.icon
      val view3 = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@apply
      id = R.id.tv_primary_description
      val view4 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      id = R.id.tv_secondary_description
      val view5 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      id = R.id.tv_title
      val view6 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      return ErrorBinding((root as LinearLayout), view, view2, view3, view4, view5, view6)
    }
    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
  }
}
