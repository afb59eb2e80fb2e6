/*
 * Turns an inflated debug-tools layout into a DebugToolsBinding by finding each required child
 * view by id in a fixed order, then passing the five button views on with the root cast to
 * LinearLayout. The title and info_desc are checked but not kept. The first lookup that finds
 * nothing ends the search, and an error names that id.
 */
package app.dialog2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.DebugToolsBinding
import com.galvara.foundation.R

internal object DebugToolsBinder : Function1<View, DebugToolsBinding> {
  public override fun invoke(root: View): DebugToolsBinding {
    // Holds the id being looked up, so after a failed lookup it still names the view that was
    // missing.
    var id: Int
    root.apply {
      id = R.id.debug_tools_title
      ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      id = R.id.btn_close_debug
      val view = ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      id = R.id.btn_clear_cache
      val view2 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      id = R.id.btn_reset_settings
      val view3 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      id = R.id.btn_toggle_logs
      val view4 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      id = R.id.btn_dismiss_debug
      val view5 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      id = R.id.info_desc
      ViewBindings.findChildViewById<TextView>(root, id) ?: return@apply
      return DebugToolsBinding((root as LinearLayout), view, view2, view3, view4, view5)
    }
    // Only reached through return@apply, so the message names the lookup that failed.
    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
  }
}
