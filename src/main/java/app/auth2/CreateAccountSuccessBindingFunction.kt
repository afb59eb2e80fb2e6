/*
 * Builds the create-account-success binding from an inflated root. It looks up the confirm button
 * under that root and wraps the button and the root, cast to LinearLayout, in the generated
 * binding. If the button is missing it throws instead.
 */
package app.auth2

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentCreateAccountSuccessBinding

class CreateAccountSuccessBindingFunction: (View) -> FragmentCreateAccountSuccessBinding {

    override fun invoke(view: View): FragmentCreateAccountSuccessBinding {
        val confirmButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.confirmButton)
        if(confirmButton != null) {
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return FragmentCreateAccountSuccessBinding(
                view as LinearLayout,
                confirmButton
            )
        }
        // Reached only when the lookup returns null; the message gives the full resource name of
        // the missing id.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.confirmButton)}")
    }

    companion object {
        /**
         * The binder holds no state, so one shared instance can be reused for every inflation.
         */
        val BINDER: CreateAccountSuccessBindingFunction = CreateAccountSuccessBindingFunction()
    }
}
