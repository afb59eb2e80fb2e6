/*
 * Builds the unpaid-order detail binding by looking up ten children of a LinearLayout root in a
 * fixed nested order. It returns at the innermost step only if every child was found. id tracks
 * the lookup in progress, so the NullPointerException thrown after the chain names the first
 * missing view. Two lookups are checks only, and the binding receives the root and eight children.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.databinding.FragmentOrderUnpaidOrderActivityBinding

// Binder for (View) -> ViewBinding functions
class UnpaidOrderBinder : (View) -> FragmentOrderUnpaidOrderActivityBinding {
    companion object {
        val BINDER = UnpaidOrderBinder()
    }

    override fun invoke(view: View): FragmentOrderUnpaidOrderActivityBinding {
        // Each lookup records its id so a missing view can be reported by name.
        var id = 2131362044
        val button = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
        if (button != null) {
            id = 2131362358
            val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (firstLayout != null) {
                id = 2131362360
                val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (secondLayout != null) {
                    id = 2131362380
                    // This LinearLayout must exist, but its reference is not kept.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = R.id.toolbar_072c
                        val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, id)
                        if (toolbar != null) {
                            id = 2131363790
                            val firstText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (firstText != null) {
                                // The toolbar and R.id.text_081c ids looked up here are also
                                // looked up by the other detail binders in this package.
                                id = R.id.text_081c
                                val secondText = ViewBindings.findChildViewById<TextView>(view, id)
                                if (secondText != null) {
                                    id = 2131363870
                                    val thirdText = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (thirdText != null) {
                                        id = 2131363963
                                        // This view is required like the rest but is only
                                        // null-checked; the next id is the one whose view is kept
                                        // as fourthText.
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = 2131363965
                                            val fourthText = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (fourthText != null) {
                                                // The views are passed in lookup order, leaving out
                                                // the two check-only views; a root that is not a
                                                // LinearLayout throws ClassCastException here.
                                                return FragmentOrderUnpaidOrderActivityBinding(
                                                    view as LinearLayout, button, firstLayout, secondLayout,
                                                    toolbar, firstText, secondText, thirdText, fourthText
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
        }
        // Example: if every view up to thirdText exists but the check-only TextView does not, id
        // still holds that lookup's id here, and getResourceName reports it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
