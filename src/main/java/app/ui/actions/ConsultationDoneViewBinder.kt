/*
 * Binds the consultation-done layout. Given the inflated root, it looks up thirteen child views by
 * ID in a fixed order and wraps the root and the found children in a ConsultationDoneBinding2. The
 * lookups are nested, so each one runs only if every earlier one found its view. The first missing
 * view stops the walk and throws a NullPointerException that names that ID's resource name. The
 * companion exposes one shared instance for callers that need a (View) -> binding function.
 */
package app.ui.actions

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ConsultationDoneBinding2
import com.galvara.core.view.DefaultIxteBexView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView

/**
 * Implements the Kotlin function type (View) -> ConsultationDoneBinding2, so the instance can be
 * passed wherever such a lambda is expected and called as binder(root).
 */
internal class ConsultationDoneViewBinder : (View) -> ConsultationDoneBinding2 {
  override operator fun invoke(rootView: View): ConsultationDoneBinding2 {
    // Set only on the failure path that actually runs, to the ID whose lookup returned null.
    // Kotlin's definite-assignment rule allows the val to be set in whichever else branch is
    // taken.
    val id: Int
    // The root is kept as a View alias because it serves both the final LinearLayout cast and the
    // getResources call that reports a missing ID.
    val view = rootView
    val primaryButtonView: PrimaryButtonView?
    primaryButtonView = ViewBindings.findChildViewById(rootView, 2131362009)
    // findChildViewById returns null when no view with the ID is found. Each null check therefore
    // turns a layout mismatch into an early exception instead of a null field in the binding.
    if (primaryButtonView != null) {
      val linearLayout: LinearLayout?
      linearLayout = ViewBindings.findChildViewById(rootView, 2131362345)
      if (linearLayout != null) {
        val linearLayout1: LinearLayout?
        linearLayout1 = ViewBindings.findChildViewById(rootView, 2131362355)
          if (linearLayout1 != null) {
            val linearLayout2: LinearLayout?
            linearLayout2 = ViewBindings.findChildViewById(rootView, 2131362361)
            if (linearLayout2 != null) {
              val linearLayout3: LinearLayout?
              linearLayout3 = ViewBindings.findChildViewById(rootView, 2131362363)
                if (linearLayout3 != null) {
                  val linearLayout4: LinearLayout?
                  linearLayout4 = ViewBindings.findChildViewById(rootView, 2131362381)
                      if (linearLayout4 != null) {
                        val toolbarView: ToolbarView?
                        toolbarView = ViewBindings.findChildViewById(rootView, 2131363652)
                        if (toolbarView != null) {
                          val textView: TextView?
                          textView = ViewBindings.findChildViewById(rootView, 2131363783)
                          if (textView != null) {
                            val textView1: TextView?
                            textView1 = ViewBindings.findChildViewById(rootView, 2131363846)
                            if (textView1 != null) {
                              val textView2: TextView?
                              textView2 = ViewBindings.findChildViewById(rootView, 2131363889)
                              if (textView2 != null) {
                                val textView3: TextView?
                                textView3 = ViewBindings.findChildViewById(rootView, 2131363893)
                                if (textView3 != null) {
                                  val textView4: TextView?
                                  textView4 = ViewBindings.findChildViewById(rootView, 2131363993)
                                  if (textView4 != null) {
                                    val defaultIxteBexView: DefaultIxteBexView?
                                    defaultIxteBexView = ViewBindings.findChildViewById(rootView, 2131364113)
                                    if (defaultIxteBexView != null) {
                                      // Built only after all thirteen lookups succeed. The root is
                                      // cast to LinearLayout here, so a root of any other type
                                      // throws ClassCastException even when every child exists.
                                      // Arguments are passed by position, so any change here must
                                      // keep the binding constructor's order.
                                      val binding = ConsultationDoneBinding2(
                                        (view as LinearLayout),
                                        primaryButtonView,
                                        linearLayout2,
                                        toolbarView,
                                        textView,
                                        textView1,
                                        textView2,
                                        textView3,
                                        textView4,
                                        defaultIxteBexView
                                      )
                                      return binding
                                    } else {
                                      // Each else branch mirrors the lookup it closes: the ID set
                                      // here is the one checked just above. So the message always
                                      // names the first view missing in lookup order, not every
                                      // missing view.
                                      id = 2131364113
                                        // getResourceName turns the integer ID into its
                                        // package:type/entry form, which makes the message
                                        // readable.
                                        val string = view.getResources().getResourceName(id)
                                        throw NullPointerException(("Missing required view with ID: " + string))
                                    }
                                  } else {
                                    id = 2131363993
                                      val string = view.getResources().getResourceName(id)
                                      throw NullPointerException(("Missing required view with ID: " + string))
                                  }
                                } else {
                                  id = 2131363893
                                    val string = view.getResources().getResourceName(id)
                                    throw NullPointerException(("Missing required view with ID: " + string))
                                }
                              } else {
                                id = 2131363889
                                  val string = view.getResources().getResourceName(id)
                                  throw NullPointerException(("Missing required view with ID: " + string))
                              }
                            } else {
                              id = 2131363846
                                val string = view.getResources().getResourceName(id)
                                throw NullPointerException(("Missing required view with ID: " + string))
                            }
                          } else {
                            id = 2131363783
                              val string = view.getResources().getResourceName(id)
                              throw NullPointerException(("Missing required view with ID: " + string))
                          }
                        } else {
                          id = 2131363652
                            val string = view.getResources().getResourceName(id)
                            throw NullPointerException(("Missing required view with ID: " + string))
                        }
                      } else {
                        id = 2131362381
                          val string = view.getResources().getResourceName(id)
                          throw NullPointerException(("Missing required view with ID: " + string))
                      }
                } else {
                  id = 2131362363
                    val string = view.getResources().getResourceName(id)
                    throw NullPointerException(("Missing required view with ID: " + string))
                }
            } else {
              id = 2131362361
                val string = view.getResources().getResourceName(id)
                throw NullPointerException(("Missing required view with ID: " + string))
            }
          } else {
            id = 2131362355
              val string = view.getResources().getResourceName(id)
              throw NullPointerException(("Missing required view with ID: " + string))
          }
      } else {
        id = 2131362345
          val string = view.getResources().getResourceName(id)
          throw NullPointerException(("Missing required view with ID: " + string))
      }
    } else {
      // Outermost failure. Example: if both the primary button view and the toolbar are absent,
      // this branch runs first, id becomes 2131362009, and the toolbar is never looked up or
      // reported.
      id = 2131362009
        val string = view.getResources().getResourceName(id)
        throw NullPointerException(("Missing required view with ID: " + string))
    }
  }

  companion object {
    @JvmField
    val binder: ConsultationDoneViewBinder = ConsultationDoneViewBinder()
  }
}
