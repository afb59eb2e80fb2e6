/*
 * Binds the paid-order layout. Starting from the inflated root, it looks up fifteen child views by
 * ID, each only after the previous one was found, and wraps the root and the found children in a
 * PaidOrderBinding. Every failure branch only records which ID was missing. Control then falls to
 * one shared throw at the end, so the exception names the first absent view in lookup order.
 */
package app.ui.actions

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.PaidOrderBinding
import com.galvara.core.view.DeliveryStepperView
import com.galvara.core.view.ToolbarView

/**
 * Implements (View) -> PaidOrderBinding, so callers invoke it like a function, as binder(root).
 */
internal class PaidOrderViewBinder : (View) -> PaidOrderBinding {
  override operator fun invoke(rootView: View): PaidOrderBinding {
    // Declared without a value and assigned exactly once, in the else branch that matches the
    // failed lookup. The success path returns before id is ever read.
    val id: Int
    // The root is kept as a View for the final cast and for resolving resource names on the error
    // path.
    val view = rootView
    val linearLayout: LinearLayout?
    linearLayout = ViewBindings.findChildViewById(rootView, 2131362356)
    // findChildViewById yields null when the ID is not found, and each of these tests gates all
    // deeper lookups.
    if (linearLayout != null) {
      val linearLayout1: LinearLayout?
      linearLayout1 = ViewBindings.findChildViewById(rootView, 2131362359)
        if (linearLayout1 != null) {
          val linearLayout2: LinearLayout?
          linearLayout2 = ViewBindings.findChildViewById(rootView, 2131362371)
            if (linearLayout2 != null) {
              val deliveryStepperView: DeliveryStepperView?
              deliveryStepperView = ViewBindings.findChildViewById(rootView, 2131362436)
              if (deliveryStepperView != null) {
                val textView: TextView?
                textView = ViewBindings.findChildViewById(rootView, 2131363160)
                  if (textView != null) {
                    val toolbarView: ToolbarView?
                    toolbarView = ViewBindings.findChildViewById(rootView, 2131363652)
                    if (toolbarView != null) {
                      val textView1: TextView?
                      textView1 = ViewBindings.findChildViewById(rootView, 2131363688)
                      if (textView1 != null) {
                        val textView2: TextView?
                        textView2 = ViewBindings.findChildViewById(rootView, 2131363692)
                        if (textView2 != null) {
                          val textView3: TextView?
                          textView3 = ViewBindings.findChildViewById(rootView, 2131363754)
                          if (textView3 != null) {
                            val textView4: TextView?
                            textView4 = ViewBindings.findChildViewById(rootView, 2131363767)
                            if (textView4 != null) {
                              val textView5: TextView?
                              textView5 = ViewBindings.findChildViewById(rootView, 2131363846)
                              if (textView5 != null) {
                                val textView6: TextView?
                                textView6 = ViewBindings.findChildViewById(rootView, 2131363889)
                                if (textView6 != null) {
                                  val textView7: TextView?
                                  textView7 = ViewBindings.findChildViewById(rootView, 2131363900)
                                  if (textView7 != null) {
                                    val textView8: TextView?
                                    textView8 = ViewBindings.findChildViewById(rootView, 2131363969)
                                    if (textView8 != null) {
                                      val textView9: TextView?
                                      textView9 = ViewBindings.findChildViewById(rootView, 2131363971)
                                      if (textView9 != null) {
                                        // Reached only when all fifteen lookups are non-null. The
                                        // root is cast to LinearLayout at this point, so a root of
                                        // another type throws ClassCastException. Thirteen
                                        // arguments go to the constructor by position: the root
                                        // plus twelve of the found views.
                                        val paidOrderBinding = PaidOrderBinding(
                                          (view as LinearLayout),
                                          linearLayout,
                                          linearLayout1,
                                          linearLayout2,
                                          deliveryStepperView,
                                          toolbarView,
                                          textView1,
                                          textView3,
                                          textView4,
                                          textView5,
                                          textView6,
                                          textView7,
                                          textView8
                                        )
                                        return paidOrderBinding
                                      }

                                      // Innermost failure: every earlier view was found, and only
                                      // the last lookup came back null.
                                      id = 2131363971
                                    }
                                    else {
                                      id = 2131363969
                                    }
                                  }
                                  else {
                                    id = 2131363900
                                  }
                                }
                                else {
                                  id = 2131363889
                                }
                              }
                              else {
                                id = 2131363846
                              }
                            }
                            else {
                              id = 2131363767
                            }
                          }
                          else {
                            id = 2131363754
                          }
                        }
                        else {
                          id = 2131363692
                        }
                      }
                      else {
                        id = 2131363688
                      }
                    }
                    else {
                      id = 2131363652
                    }
                  }
                  else {
                    id = 2131363160
                  }
              }
              else {
                id = 2131362436
              }
            }
            else {
              id = 2131362371
            }
        }
        else {
          id = 2131362359
        }
    }
    else {
      // Outermost failure. Example: if both the first LinearLayout and the toolbar are missing,
      // this branch runs first, id becomes 2131362356, and the toolbar is never looked up or
      // reported.
      id = 2131362356
    }
    // This single throw is shared by all fifteen failure branches. getResourceName converts the
    // numeric ID into its package:type/entry name for the message.
    val string = view.getResources().getResourceName(id)
    throw NullPointerException(("Missing required view with ID: " + string))
  }

  companion object {
    @JvmField
    val binder: PaidOrderViewBinder = PaidOrderViewBinder()
  }
}
