/*
 * Builds the view binding for the consent detail layout by looking up each required child view by
 * id under the given root. Every lookup must succeed, and the first missing id stops the build
 * with a NullPointerException that names that resource. All eight ids are checked even though only
 * five of the views are passed to the binding, together with the root. The root itself is cast to
 * FrameLayout, so any other root type fails with a ClassCastException.
 */
package consent

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.galvara.legal.R
import databinding.FragmentConsentDetailBinding

object ConsentDetailBinder {
  val BIND_FUNCTION = fun(view: View):FragmentConsentDetailBinding{
      // id is reassigned before each lookup, so a failing lookup reports the name of its own id.
      var id = R.id.btnAcceptAll
      val btnAcceptAll:IconButtonView = ViewBindings.findChildViewById<IconButtonView>(view, id) ?:
      run { return missingId(view, view.resources.getResourceName(id)) }
      val rootView = view as FrameLayout
      id = R.id.scrollLinearLayout
      val scrollLinearLayout:LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?:
      run { return missingId(view, view.resources.getResourceName(id)) }
      id = R.id.scrollView
      ViewBindings.findChildViewById<ScrollView>(view, id) ?:
      run { return missingId(view, view.resources.getResourceName(id)) }
      id = R.id.switchButton
      val switchButton:Switch = ViewBindings.findChildViewById<Switch>(view, id) ?:
      run { return missingId(view, view.resources.getResourceName(id)) }
      id = R.id.txtDetail
      ViewBindings.findChildViewById<TextView>(view, id) ?:
      run { return missingId(view, view.resources.getResourceName(id)) }
      id = R.id.txtSubtitle
      ViewBindings.findChildViewById<TextView>(view, id) ?:
      run { return missingId(view, view.resources.getResourceName(id)) }
      id = R.id.txtTitle
      val txtTitle:TextView = ViewBindings.findChildViewById<TextView>(view, id) ?:
      run { return missingId(view, view.resources.getResourceName(id)) }
      id = R.id.txtVersion
      val txtVersion:TextView = ViewBindings.findChildViewById<TextView>(view, id) ?:
      run { return missingId(view, view.resources.getResourceName(id)) }
      return FragmentConsentDetailBinding(rootView, btnAcceptAll, scrollLinearLayout, switchButton, txtTitle, txtVersion)
  }
  /**
   * Declared to return the binding type so that it fits each elvis branch's return, but it always
   * throws instead.
   */
  fun missingId(view:View, resourceName:String):FragmentConsentDetailBinding{
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
