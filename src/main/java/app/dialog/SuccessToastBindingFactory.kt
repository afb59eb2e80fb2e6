/*
 * Binds the success-toast layout. The TextView with id title becomes the binding's message, and
 * the root is cast to FrameLayout. A missing title view raises a NullPointerException naming its
 * resource.
 */
package app.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.SuccessToastBinding

class SuccessToastBindingFactory : (View) -> SuccessToastBinding {
  public override fun invoke(view: View): SuccessToastBinding {
    val id = com.galvara.doctosan.R.id.title
    val message = ViewBindings.findChildViewById<TextView>(view, id)
    if (message == null) {
      val missingId = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    return SuccessToastBinding(view as FrameLayout, message)
  }

  public companion object {
    public val BINDER: SuccessToastBindingFactory = SuccessToastBindingFactory()
  }
}
