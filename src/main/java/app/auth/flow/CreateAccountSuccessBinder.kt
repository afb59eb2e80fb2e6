/*
 * Builds the view binding for the account-creation success screen from the inflated root, which
 * must be a LinearLayout holding the primary button. A missing button throws NullPointerException
 * naming its resource, and a different root type throws ClassCastException.
 */
package app.auth.flow

import android.view.View
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import com.galvara.core.view.PrimaryButtonView
import com.galvara.iam.databinding.FragmentCreateAccountSuccessBinding

object CreateAccountSuccessBinder : (View) -> FragmentCreateAccountSuccessBinding {
    override fun invoke(view: View): FragmentCreateAccountSuccessBinding {
        val primaryButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, 2131362088)
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131362088
                )
            ))
        return FragmentCreateAccountSuccessBinding((view as LinearLayout), primaryButton)
    }
}
