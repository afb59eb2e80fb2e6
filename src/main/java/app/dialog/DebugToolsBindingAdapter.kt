/*
 * Builds a DebugToolsBinding from an inflated debug-tools layout by looking up each required child
 * in a fixed order and stopping at the first one that is absent. Eight ids are checked. A missing
 * id has its resource name put into the thrown NullPointerException. The binding receives the
 * root, cast to LinearLayout, and six of the found buttons. btn_coupon and txt_title must exist
 * but are not kept.
 */
package app.dialog

import com.galvara.foundation.R

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

internal object DebugToolsBindingAdapter {
  fun bind(view: View): DebugToolsBinding {
    // Holds the id currently being looked up, so after any failed check it still names the view
    // that was not found.
    var missingId: Int
    run {
      missingId = R.id.btn_coupon
      if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
        missingId = R.id.btn_orders
        val ordersBtn = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (ordersBtn != null) {
          missingId = R.id.btn_package
          val packageBtn = ViewBindings.findChildViewById<TextView>(view, missingId)
          if (packageBtn != null) {
            missingId = R.id.btn_pharmacy
            val pharmacyBtn = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (pharmacyBtn != null) {
              missingId = R.id.btn_queue
              val queueBtn = ViewBindings.findChildViewById<TextView>(view, missingId)
              if (queueBtn != null) {
                missingId = R.id.btn_slow_connection
                val slowConnectionBtn = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (slowConnectionBtn != null) {
                  missingId = R.id.btn_unexpected_error
                  val unexpectedErrBtn = ViewBindings.findChildViewById<TextView>(view, missingId)
                  if (unexpectedErrBtn != null) {
                    missingId = R.id.txt_title
                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                      // Reached only when all eight lookups succeeded. The cast throws
                      // ClassCastException if the root view is not a LinearLayout.
                      return DebugToolsBinding(
                          view as LinearLayout,
                          ordersBtn,
                          packageBtn,
                          pharmacyBtn,
                          queueBtn,
                          slowConnectionBtn,
                          unexpectedErrBtn
                      )
                    }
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
