/*
 * Builds the unpaid pharmacy-order binding from a LinearLayout root through a nested chain of
 * thirteen child lookups, and returns only when all of them succeed. It looks up all ten of
 * UnpaidOrderBinder's ids and adds an ImageView and two more TextViews. id holds the lookup in
 * progress, so the NullPointerException after the chain names the first absent view.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.databinding.FragmentOrderUnpaidPharmaActivityBinding

// Binder for (View) -> ViewBinding functions
class UnpaidPharmaOrderBinder : (View) -> FragmentOrderUnpaidPharmaActivityBinding {
    companion object {
        val BINDER = UnpaidPharmaOrderBinder()
    }

    override fun invoke(view: View): FragmentOrderUnpaidPharmaActivityBinding {
        // Each lookup records its id so a missing view can be reported by name.
        var id = 2131362044
        // The button gates the whole chain; without it, no other view is looked up.
        val button = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
        if (button != null) {
            id = 2131362358
            val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (firstLayout != null) {
                id = 2131362360
                val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (secondLayout != null) {
                    id = 2131362380
                    // This view is required, but it is only null-checked and not passed to the
                    // binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = 2131362736
                        // The ImageView is the first lookup that UnpaidOrderBinder does not make.
                        val image = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (image != null) {
                            id = R.id.toolbar_072c
                            val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, id)
                            if (toolbar != null) {
                                id = 2131363684
                                // This TextView is only checked; the one after it is kept as
                                // firstText.
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = 2131363685
                                    val firstText = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (firstText != null) {
                                        id = 2131363790
                                        val secondText = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (secondText != null) {
                                            id = R.id.text_081c
                                            val thirdText = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (thirdText != null) {
                                                id = 2131363870
                                                val fourthText = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (fourthText != null) {
                                                    id = 2131363963
                                                    // This is the third and last check-only lookup, so
                                                    // the binding gets ten of the thirteen views plus
                                                    // the root.
                                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                        id = 2131363965
                                                        val fifthText =
                                                            ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (fifthText != null) {
                                                            // The arguments follow lookup order with the three
                                                            // check-only views left out; a root that is not a
                                                            // LinearLayout throws ClassCastException at this
                                                            // cast.
                                                            return FragmentOrderUnpaidPharmaActivityBinding(
                                                                view as LinearLayout, button, firstLayout,
                                                                secondLayout, image, toolbar, firstText, secondText,
                                                                thirdText, fourthText, fifthText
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
                }
            }
        }
        // Worked case: if only the last TextView is absent, id still holds the final literal when
        // the chain ends, so the message names that view's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
