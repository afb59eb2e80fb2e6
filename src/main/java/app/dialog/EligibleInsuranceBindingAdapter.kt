/*
 * Binds the eligible-insurance layout by requiring ok_button, status_label and txt_title, in that
 * order, under a FrameLayout root. The first absent id is reported by resource name in a
 * NullPointerException. The root cast throws if the layout's top view is not a FrameLayout.
 */
package app.dialog

import com.galvara.foundation.R

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView

internal object EligibleInsuranceBindingAdapter {
  fun bind(view: View): EligibleInsuranceBinding {
    // Holds the last id attempted. It is read only on the failure path.
    var missingId: Int
    run {
      missingId = R.id.ok_button
      val okBtn = ViewBindings.findChildViewById<PrimaryButtonView>(view, missingId)
      if (okBtn != null) {
        missingId = R.id.status_label
        val statusLabel = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (statusLabel != null) {
          missingId = R.id.txt_title
          val txtTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
          if (txtTitle != null) {
            return EligibleInsuranceBinding(view as FrameLayout, okBtn, statusLabel, txtTitle)
          }
        }
      }
    }
    val resName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resName))
  }
}
