/*
 * Builds the terms screen binding by looking up six child views in a fixed order. Each lookup runs
 * only after the previous one succeeds, and the first missing view ends the chain and leads to the
 * single throw at the end. Only the root and four of the views reach the binding.
 * enableDeviceCheckBox and privacyPolicyDescIconView must still be present for binding to succeed.
 */
package app.auth2

import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.CheckBoxView
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentMainTermAndConditionBinding

class MainTermBindingFunction: (View) -> FragmentMainTermAndConditionBinding {

    override fun invoke(view: View): FragmentMainTermAndConditionBinding {
        // id tracks the view being looked up so the error names the missing one
        var id: Int = R.id.backButton
        // The lookup order decides which id is reported. For example, if backButton is found but
        // continueButton is not, id is still R.id.continueButton when the throw runs.
        val backButton = ViewBindings.findChildViewById<IconButtonView>(view, id)
        if(backButton != null) {
            id = R.id.continueButton
            val continueButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
            if(continueButton != null) {
                id = R.id.enableDeviceCheckBox
                // This lookup and the one for privacyPolicyDescIconView only check that the view
                // exists; neither result is passed to the binding.
                val enableDeviceCheckBox = ViewBindings.findChildViewById<CheckBoxView>(view, id)
                if(enableDeviceCheckBox != null) {
                    id = R.id.privacyPolicyCheckBox
                    val privacyPolicyCheckBox = ViewBindings.findChildViewById<CheckBoxView>(view, id)
                    if(privacyPolicyCheckBox != null) {
                        id = R.id.privacyPolicyDescIconView
                        val privacyPolicyDescIconView = ViewBindings.findChildViewById<ScrollView>(view, id)
                        if(privacyPolicyDescIconView != null) {
                            id = R.id.termsTextView
                            val termsTextView = ViewBindings.findChildViewById<TextView>(view, id)
                            if(termsTextView != null) {
                                // The root must be a FrameLayout, otherwise the cast throws
                                // ClassCastException before any binding is returned.
                                return FragmentMainTermAndConditionBinding(
                                    view as FrameLayout,
                                    backButton,
                                    continueButton,
                                    privacyPolicyCheckBox,
                                    termsTextView,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returns null, because every success path
        // returns earlier.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    companion object {
        /**
         * The binder holds no state, so one shared instance is reused for every inflation.
         */
        val BINDER: MainTermBindingFunction = MainTermBindingFunction()
    }
}
