/*
 * Binds the unexpected-error layout by requiring retry_button, thumbnail, txt_retry, txt_status
 * and txt_title, in that order. If one is absent, a NullPointerException names the first missing
 * id by resource name. Only the LinearLayout root, the retry button and txt_status go into the
 * binding; the other three are checked for presence only.
 */
package app.dialog

import com.galvara.foundation.R

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView

internal object UnexpectedErrorBindingAdapter {
  fun bind(view: View): UnexpectedErrorBinding {
    // Updated before each lookup so the failure path names the view that was missing.
    var missingId: Int
    run {
      missingId = R.id.retry_button
      val retryBtn = ViewBindings.findChildViewById<PrimaryButtonView>(view, missingId)
      if (retryBtn != null) {
        missingId = R.id.thumbnail
        if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
          missingId = R.id.txt_retry
          if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
            missingId = R.id.txt_status
            val txtStatus = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (txtStatus != null) {
              missingId = R.id.txt_title
              if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                return UnexpectedErrorBinding(view as LinearLayout, retryBtn, txtStatus)
              }
            }
          }
        }
      }
    }
    val resName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resName))
  }
}
