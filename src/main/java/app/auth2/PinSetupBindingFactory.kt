/*
 * Builds a FragmentPinSetupBinding by looking up seven child views of a root view in a fixed
 * order. It hands them, together with the root cast to FrameLayout, to the binding constructor.
 * The lookups are nested, so each one runs only after the previous one found its view. A single
 * shared instance in the companion object lets callers pass the factory wherever a View-to-binding
 * function is expected.
 */
package app.auth2

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.LinkButtonView
import com.galvara.core.view.NumPadView
import com.galvara.core.view.PinInputView
import com.galvara.iam.databinding.FragmentPinSetupBinding

/**
 * Binds an inflated PIN setup layout; fails with the resource name of the first missing view.
 */
class PinSetupBindingFactory : Function1<View, FragmentPinSetupBinding> {

    override fun invoke(view: View): FragmentPinSetupBinding {
        // id always holds the ID of the lookup in progress. When a lookup returns null, control
        // falls out of the nesting to the error path with that ID still set. For example, a
        // missing number pad leaves id at the number pad's ID, and the later lookups never run.
        var id = R.id.imageView_00e8
        val backButton = ViewBindings.findChildViewById<IconButtonView>(view, R.id.imageView_00e8)
        if (backButton != null) {
            id = R.id.button_0160
            val forgetPinButton = ViewBindings.findChildViewById<LinkButtonView>(view, R.id.button_0160)
            if (forgetPinButton != null) {
                id = 2131363136
                val numPad = ViewBindings.findChildViewById<NumPadView>(view, 2131363136)
                if (numPad != null) {
                    id = 2131363213
                    val confirmPinInput = ViewBindings.findChildViewById<PinInputView>(view, 2131363213)
                    if (confirmPinInput != null) {
                        id = 2131363214
                        val pinInput = ViewBindings.findChildViewById<PinInputView>(view, 2131363214)
                        if (pinInput != null) {
                            id = 2131363716
                            val confirmPinLabel = ViewBindings.findChildViewById<TextView>(view, 2131363716)
                            if (confirmPinLabel != null) {
                                id = 2131363874
                                val errorText = ViewBindings.findChildViewById<TextView>(view, 2131363874)
                                if (errorText != null) {
                                    // The cast runs only after all seven children were found, and
                                    // it throws ClassCastException if the root is not a
                                    // FrameLayout.
                                    return FragmentPinSetupBinding(
                                        view as FrameLayout,
                                        backButton,
                                        forgetPinButton,
                                        numPad,
                                        confirmPinInput,
                                        pinInput,
                                        confirmPinLabel,
                                        errorText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the ID has no resource entry, and
        // that exception would replace the NullPointerException below.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {

        /**
         * The factory has no fields, so one instance serves every call.
         */
        val bindFunction: PinSetupBindingFactory = PinSetupBindingFactory()
    }
}
