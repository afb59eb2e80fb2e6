package app.consultation.ui2

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.ConstraintListBinding
import com.galvara.core.view.PrimaryButtonView

/**
 * Builds ConstraintListBinding from a layout root. Each required child is looked up in a fixed
 * order, and the first missing one stops the chain.
 */
class PostConsultationBindingFunction : (View) -> ConstraintListBinding {
    override fun invoke(rootView: View): ConstraintListBinding {
           // checkedId always holds the ID being checked, so the exception names the exact view that is
           // missing.
           var checkedId = 2131362155
            val submitButton = ViewBindings.findChildViewById(rootView, 2131362155) as PrimaryButtonView?
            if (submitButton != null) {
                checkedId = 2131362510
                val searchInput = ViewBindings.findChildViewById(rootView, 2131362510) as EditText?
                if (searchInput != null) {
                    checkedId = 2131362581
                    // Some views are checked for presence only and never passed to the binding.
                    // Binding still fails if one of them is absent.
                    if ((ViewBindings.findChildViewById(rootView, 2131362581) as CardView?) != null) {
                        checkedId = 2131362735
                        if ((ViewBindings.findChildViewById(rootView, 2131362735) as ImageView?) != null) {
                            checkedId = 2131362759
                            val emptyIcon = ViewBindings.findChildViewById(rootView, 2131362759) as ImageView?
                            if (emptyIcon != null) {
                                checkedId = 2131362959
                                val contentLayout = ViewBindings.findChildViewById(rootView, 2131362959) as LinearLayoutCompat?
                                if (contentLayout != null) {
                                    checkedId = 2131363333
                                    val primaryList = ViewBindings.findChildViewById(rootView, 2131363333) as RecyclerView?
                                    if (primaryList != null) {
                                        checkedId = 2131363343
                                        val secondaryList = ViewBindings.findChildViewById(rootView, 2131363343) as RecyclerView?
                                        if (secondaryList != null) {
                                            checkedId = 2131363771
                                            val headerText = ViewBindings.findChildViewById(rootView, 2131363771) as AppCompatTextView?
                                            if (headerText != null) {
                                                checkedId = 2131363901
                                                if ((ViewBindings.findChildViewById(rootView, 2131363901) as AppCompatTextView?) != null) {
                                                    checkedId = 2131363902
                                                    if ((ViewBindings.findChildViewById(rootView, 2131363902) as TextView?) != null) {
                                                        checkedId = 2131363981
                                                        if ((ViewBindings.findChildViewById(rootView, 2131363981) as TextView?) != null) {
                                                            // The root must be a ConstraintLayout or this cast
                                                            // throws. The eight views follow the order of the
                                                            // binding constructor's parameters.
                                                            return ConstraintListBinding(
                                                                rootView as ConstraintLayout,
                                                                submitButton,
                                                                searchInput,
                                                                emptyIcon,
                                                                contentLayout,
                                                                primaryList,
                                                                secondaryList,
                                                                headerText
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

            // Reached when any required child is missing. getResourceName turns the ID into its
            // package:type/name form for the message.
            throw NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(checkedId)
            )

    }
    /**
     * The function keeps no state, so one shared instance serves every call.
     */
    companion object{
        val instance = PostConsultationBindingFunction()
    }
}
