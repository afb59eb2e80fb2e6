/*
 * Builds the consents fragment binding from an inflated view by looking up four child views in
 * turn, and fails with the resource name of the first one missing. When every lookup succeeds,
 * invoke returns straight from inside the nested run blocks. When any view is missing, control
 * leaves those blocks and falls into the let that throws.
 */
package consent

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.legal.databinding.FragmentConsentsBinding

/**
 * Binds [FragmentConsentsBinding] to an inflated consents layout.
 */
internal class ConsentsBindFunction : (View) -> FragmentConsentsBinding {
    override fun invoke(view: View): FragmentConsentsBinding {
        // Every path that reaches the throw assigns this first, so getResourceName always gets a
        // value.
        var missingId: Int
        return run {
            val root = view
            run {
                // The lookups run in this order, so when several views are missing only the first
                // one's id is reported.
                val iconButton = ViewBindings.findChildViewById<IconButtonView>(root, R.id.imageView_00e8)
                if (iconButton == null) {
                    missingId = R.id.imageView_00e8
                } else {
                    val secondaryActionButton = ViewBindings.findChildViewById<PrimaryButtonView>(root, R.id.nextMonthButton)
                    if (secondaryActionButton == null) {
                        missingId = R.id.nextMonthButton
                    } else {
                        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131362324)
                        if (linearLayout == null) {
                            missingId = 2131362324
                        } else {
                            val tvNotAllCategories = ViewBindings.findChildViewById<TextView>(root, 2131363721)
                            if (tvNotAllCategories == null) {
                                missingId = 2131363721
                            } else {
                                // The root view itself must be a FrameLayout, or this cast throws
                                // ClassCastException.
                                return FragmentConsentsBinding(
                                    view as FrameLayout,
                                    iconButton,
                                    secondaryActionButton,
                                    linearLayout,
                                )
                            }
                        }
                    }
                }
            }
        }.let {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    companion object {
        /**
         * Holds no state, so one instance can serve every inflation.
         */
        internal val BINDER = ConsentsBindFunction()
    }
}
