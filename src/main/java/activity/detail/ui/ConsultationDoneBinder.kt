/*
 * Builds the consultation-done-with-prescription binding from an inflated root by looking up each
 * required child in a fixed order. The chain stops at the first child that is missing. id holds
 * the id of the lookup in progress, so when the chain falls through, the thrown
 * NullPointerException names the exact view that was absent. Four lookups are only null-checked:
 * those views must exist but are not handed to the binding, which receives the root plus ten
 * children.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.DefaultIxteBexView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView
import com.weldalia.elrotra.databinding.FragmentConsultationDoneWithPrescriptionActivityBinding

// Binder for (View) -> ViewBinding functions
class ConsultationDoneBinder : (View) -> FragmentConsultationDoneWithPrescriptionActivityBinding {
    /**
     * One instance is shared by all callers, since invoke keeps nothing between calls.
     */
    companion object {
        val BINDER = ConsultationDoneBinder()
    }

    /**
     * findChildViewById searches the root's descendants, not the root itself. The root is instead
     * cast to LinearLayout when the binding is built, so a root of another type throws
     * ClassCastException there rather than reaching the missing-view message.
     */
    override fun invoke(view: View): FragmentConsultationDoneWithPrescriptionActivityBinding {
        // Each lookup records its id so a missing view can be reported by name.
        var id = 2131362008
        // Every later lookup is nested under this one, so a missing button ends the chain before
        // any other view is looked up.
        val button = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
        if (button != null) {
            id = R.id.active_plan_coupon_container
            // This container is required, but its reference is discarded after the check.
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                id = 2131362354
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = 2131362360
                    // Of the LinearLayout lookups, only this one is kept and passed to the
                    // binding.
                    val layout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (layout != null) {
                        id = 2131362362
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            id = 2131362380
                            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                id = 2131362457
                                val documents = ViewBindings.findChildViewById<ConsultationDocumentsView>(view, id)
                                if (documents != null) {
                                    // Worked case: if the toolbar is absent, id stays at
                                    // R.id.toolbar_072c when control drops out of the chain, so
                                    // getResourceName reports that entry.
                                    id = R.id.toolbar_072c
                                    val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, id)
                                    if (toolbar != null) {
                                        id = 2131363765
                                        val firstText = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (firstText != null) {
                                            id = R.id.text_07f4
                                            val secondText = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (secondText != null) {
                                                id = R.id.text_081c
                                                val thirdText = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (thirdText != null) {
                                                    id = 2131363872
                                                    val fourthText =
                                                        ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (fourthText != null) {
                                                        id = 2131363966
                                                        val fifthText =
                                                            ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (fifthText != null) {
                                                            id = 2131364089
                                                            val ixteBex =
                                                                ViewBindings.findChildViewById<DefaultIxteBexView>(
                                                                    view, id
                                                                )
                                                            if (ixteBex != null) {
                                                                // The kept views are passed in lookup order: button,
                                                                // layout, documents, toolbar, the five texts, then
                                                                // ixteBex.
                                                                return FragmentConsultationDoneWithPrescriptionActivityBinding(
                                                                    view as LinearLayout, button, layout, documents,
                                                                    toolbar, firstText, secondText, thirdText,
                                                                    fourthText, fifthText, ixteBex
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
        }
        // This is reached only when some lookup returned null, and id is then that failing
        // lookup's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
