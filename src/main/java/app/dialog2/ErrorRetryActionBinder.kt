/*
 * Builds an ErrorRetryActionBinding from an inflated layout by finding the action and retry
 * buttons, the primary and secondary descriptions and the title, in that order, then casting the
 * root to LinearLayout. The first missing view stops the lookups and causes a throw naming it.
 */
package app.dialog2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.ErrorRetryActionBinding
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.R

internal object ErrorRetryActionBinder : Function1<View, ErrorRetryActionBinding> {
  public override fun invoke(root: View): ErrorRetryActionBinding {
    var id: Int
    root.apply {
      id = R.id.btn_action
      val view = ViewBindings.findChildViewById<PrimaryButtonView>(root, id) ?: return@apply
      id = R.id.btn_retry
      val view2 = ViewBindings.findChildViewById<SecondaryButtonView>(root, id) ?: return@apply
      id = R.id.tv_primary_description
      val view3 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      id = R.id.tv_secondary_description
      val view4 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      id = R.id.tv_title
      val view5 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      return ErrorRetryActionBinding((root as LinearLayout), view, view2, view3, view4, view5)
    }
    // The id here is the last one assigned, which is the one not found; for example, it is
    // tv_title if the first four views were present.
    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
  }
}
