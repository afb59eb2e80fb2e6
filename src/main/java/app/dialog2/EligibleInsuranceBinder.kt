/*
 * Builds an EligibleInsuranceBinding from an inflated view by finding the continue button, the
 * amount text and the description text, in that order, and casting the root to FrameLayout. A
 * missing view ends the lookups and throws with that view's resource name.
 */
package app.dialog2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.EligibleInsuranceBinding
import com.galvara.core.view.PrimaryButtonView
import com.galvara.foundation.R

public object EligibleInsuranceBinder : Function1<View, EligibleInsuranceBinding> {
  public override fun invoke(root: View): EligibleInsuranceBinding {
    var id: Int
    root.apply {
      id = R.id.btn_continue
      val view = ViewBindings.findChildViewById<PrimaryButtonView>(this, id) ?: return@apply
      id = R.id.tv_amount
      val view2 = ViewBindings.findChildViewById<TextView>(this, id) ?: return@apply
      id = R.id.info_desc
      val view3 = ViewBindings.findChildViewById<TextView>(this, id) ?: return@apply
      return EligibleInsuranceBinding((this as FrameLayout), view, view2, view3)
    }
    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
  }
}
