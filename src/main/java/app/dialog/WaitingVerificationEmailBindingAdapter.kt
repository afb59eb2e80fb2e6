/*
 * Binds the waiting-for-verification-email layout by looking up seven children in order and
 * returning a WaitingVerificationEmailBinding. The first id not found stops the chain and is
 * reported by resource name in a NullPointerException. thumbnail, tap_here_to_refresh and
 * txt_title must exist but are not kept. The binding gets the LinearLayout root, the two text
 * views and both buttons.
 */
package app.dialog

import com.galvara.foundation.R

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView

internal object WaitingVerificationEmailBindingAdapter {
  fun bind(view: View): WaitingVerificationEmailBinding {
    // Example: if txt_check_your_email is absent, missingId still holds that id when the chain
    // falls through. The message therefore names that view rather than a later one.
    var missingId: Int
    run {
      missingId = R.id.back_to_add_email_button
      val backToAdd = ViewBindings.findChildViewById<SecondaryButtonView>(view, missingId)
      if (backToAdd != null) {
        missingId = R.id.change_email_button
        val changeEmail = ViewBindings.findChildViewById<PrimaryButtonView>(view, missingId)
        if (changeEmail != null) {
          missingId = R.id.thumbnail
          if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
            missingId = R.id.tap_here_to_refresh
            if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
              missingId = R.id.txt_check_your_email
              val txtCheckEmail = ViewBindings.findChildViewById<TextView>(view, missingId)
              if (txtCheckEmail != null) {
                missingId = R.id.txt_not_see_email
                val txtNotSeeEmail = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (txtNotSeeEmail != null) {
                  missingId = R.id.txt_title
                  if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    // Argument order differs from lookup order: the two texts come first, then
                    // change_email_button, then back_to_add_email_button.
                    return WaitingVerificationEmailBinding(view as LinearLayout, txtCheckEmail,
                        txtNotSeeEmail, changeEmail, backToAdd)
                  }
                }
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
