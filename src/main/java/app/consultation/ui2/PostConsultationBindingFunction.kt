/*
 * Binds an inflated layout to ConstraintListBinding by looking up each required child by ID in a
 * fixed order. The first missing view ends the lookup with a NullPointerException that names that
 * ID's resource. Only when all twelve views are found is the binding built. Five of them are
 * checked only for presence and are not passed on.
 */
package app.consultation.ui2

import com.weldalia.elrotra.R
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

class PostConsultationBindingFunction : (View) -> ConstraintListBinding {
    /**
     * rootView must be the layout's root; findChildViewById searches the views below it, not
     * rootView itself.
     */
    override fun invoke(rootView: View): ConstraintListBinding {
           // checkedId always holds the ID being checked, so the exception names the exact view that is
           // missing.
           var checkedId = R.id.primaryButtonView_016b
            // Each cast is to a nullable type, so a missing view gives null and falls through to
            // the throw, but a view present with the wrong type throws ClassCastException here
            // instead.
            val submitButton = ViewBindings.findChildViewById(rootView, R.id.primaryButtonView_016b) as PrimaryButtonView?
            if (submitButton != null) {
                checkedId = R.id.view2_02ce
                val searchInput = ViewBindings.findChildViewById(rootView, R.id.view2_02ce) as EditText?
                if (searchInput != null) {
                    checkedId = R.id.d_id_0315
                    // Presence check only: the CardView must exist in the layout but is not kept
                    // in the binding; the same holds for the image view below and for the three
                    // text views after the header.
                    if ((ViewBindings.findChildViewById(rootView, R.id.d_id_0315) as CardView?) != null) {
                        checkedId = R.id.imageView_03af
                        if ((ViewBindings.findChildViewById(rootView, R.id.imageView_03af) as ImageView?) != null) {
                            checkedId = R.id.view3_03c7
                            val emptyIcon = ViewBindings.findChildViewById(rootView, R.id.view3_03c7) as ImageView?
                            if (emptyIcon != null) {
                                checkedId = R.id.view4_048f
                                val contentLayout = ViewBindings.findChildViewById(rootView, R.id.view4_048f) as LinearLayoutCompat?
                                if (contentLayout != null) {
                                    checkedId = R.id.view5_0605
                                    val primaryList = ViewBindings.findChildViewById(rootView, R.id.view5_0605) as RecyclerView?
                                    if (primaryList != null) {
                                        checkedId = R.id.view6_060f
                                        val secondaryList = ViewBindings.findChildViewById(rootView, R.id.view6_060f) as RecyclerView?
                                        if (secondaryList != null) {
                                            checkedId = R.id.title_text_view
                                            val headerText = ViewBindings.findChildViewById(rootView, R.id.title_text_view) as AppCompatTextView?
                                            if (headerText != null) {
                                                checkedId = R.id.appCompatTextView_083d
                                                if ((ViewBindings.findChildViewById(rootView, R.id.appCompatTextView_083d) as AppCompatTextView?) != null) {
                                                    checkedId = R.id.textView_083e
                                                    if ((ViewBindings.findChildViewById(rootView, R.id.textView_083e) as TextView?) != null) {
                                                        checkedId = R.id.text_three
                                                        if ((ViewBindings.findChildViewById(rootView, R.id.text_three) as TextView?) != null) {
                                                            // The arguments are passed by position, so their
                                                            // order must follow ConstraintListBinding's
                                                            // constructor; the root must itself be a
                                                            // ConstraintLayout or this cast throws.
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

            // Reached only when some lookup returned null; for example, if contentLayout is
            // absent, checkedId still holds R.id.view4_048f and the message names that resource.
            throw NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(checkedId)
            )

    }
    companion object{
        /**
         * The function holds no state, so this one shared instance can serve every inflation.
         */
        val instance = PostConsultationBindingFunction()
    }
}
