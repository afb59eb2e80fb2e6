/*
 * Binds the result-toast layout by finding the icon, subtitle and title views under the root and
 * passing them to ToastResultBinding, with the root cast to LinearLayout. Each missing view aborts
 * the build with a NullPointerException naming its resource, checked in the order icon, subtitle,
 * title. BINDER is the single stateless instance handed to ToastResultDialog's binding delegate.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ToastResultBinding

class ToastResultBindingFactory : (View) -> ToastResultBinding {
  public override fun invoke(view: View): ToastResultBinding {
    val iconId = com.galvara.doctosan.R.id.icon
    val icon = ViewBindings.findChildViewById<ImageView>(view, iconId)
    if (icon == null) {
      val missingId = view.resources.getResourceName(iconId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val subtitleId = com.galvara.doctosan.R.id.subtitle
    val subtitle = ViewBindings.findChildViewById<TextView>(view, subtitleId)
    if (subtitle == null) {
      val missingId = view.resources.getResourceName(subtitleId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val titleId = com.galvara.doctosan.R.id.title
    val title = ViewBindings.findChildViewById<TextView>(view, titleId)
    if (title == null) {
      val missingId = view.resources.getResourceName(titleId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // Arguments are positional and must follow the constructor's parameter order.
    return ToastResultBinding(
      view as LinearLayout,
      icon,
      subtitle,
      title,
    )
  }

  public companion object {
    public val BINDER: ToastResultBindingFactory = ToastResultBindingFactory()
  }
}
