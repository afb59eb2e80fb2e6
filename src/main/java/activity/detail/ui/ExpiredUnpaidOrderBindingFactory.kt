/*
 * Turns an inflated root view into a FragmentOrderExpiredUnpaidOrderActivityBinding by looking up
 * nine child views in a fixed order. Each lookup runs only if the one before it found its view.
 * missingId is reassigned just before each lookup, so the first lookup that returns null leaves
 * control falling out of every nested if with missingId naming that view. The binding keeps the
 * root and seven of the nine children.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.FragmentOrderExpiredUnpaidOrderActivityBinding
import com.galvara.core.view.ToolbarView

// Binds the expired unpaid order layout; reports the first view id that is missing.
internal object ExpiredUnpaidOrderBindingFactory : Function1<View,
    FragmentOrderExpiredUnpaidOrderActivityBinding> {
  public override fun invoke(view: View): FragmentOrderExpiredUnpaidOrderActivityBinding {
    // Set to the first id looked up so that a null on the very first lookup is reported under the
    // right id.
    var missingId = 2131362358
    val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362358)
    if (firstLayout != null) {
      missingId = 2131362360
      val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362360)
      if (secondLayout != null) {
        missingId = 2131362380
        // Required to be present, but not kept in the binding.
        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362380) != null) {
          missingId = R.id.toolbar_072c
          val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_072c)
          if (toolbar != null) {
            missingId = 2131363790
            val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363790)
            if (firstText != null) {
              missingId = R.id.text_081c
              val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.text_081c)
              if (secondText != null) {
                missingId = 2131363870
                val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131363870)
                if (thirdText != null) {
                  missingId = 2131363963
                  // Required to be present, but not kept in the binding.
                  if (ViewBindings.findChildViewById<TextView>(view, 2131363963) != null) {
                    missingId = 2131363965
                    val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131363965)
                    if (fourthText != null) {
                      // Reached only after all nine lookups succeed. If the root is not a
                      // LinearLayout, this cast throws ClassCastException rather than the
                      // NullPointerException below.
                      return FragmentOrderExpiredUnpaidOrderActivityBinding(view as LinearLayout, firstLayout, secondLayout,
                          toolbar, firstText, secondText, thirdText, fourthText)
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResources().getResourceName throws Resources.NotFoundException when the id has no
    // resource name, and that exception would escape in place of the one below.
    val resourceName = view.getResources().getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
