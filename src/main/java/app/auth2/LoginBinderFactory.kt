package app.auth2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.PhoneNumberTextField
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.SeparatorWithText
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentLoginBinding

/**
 * Turns an inflated login layout into its binding. All nine children are required, and the root
 * must be a FrameLayout, or the cast throws ClassCastException.
 */
object LoginBinderFactory : Function1<View, FragmentLoginBinding> {
    override fun invoke(view: View): FragmentLoginBinding {
        // Lookups run in this order, and id keeps the last one tried. The first null ends the
        // chain, so the exception names exactly one missing view even when several are absent.
        var id = R.id.btnBack
        val viewId = ViewBindings.findChildViewById<IconButtonView>(view, id)
        if (viewId != null) {
            id = R.id.btnTrueIdentity
            val viewId2 = ViewBindings.findChildViewById<SecondaryButtonView>(view, id)
            if (viewId2 != null) {
                id = R.id.btnTrueMoney
                val viewId3 = ViewBindings.findChildViewById<SecondaryButtonView>(view, id)
                if (viewId3 != null) {
                    id = R.id.btnTrueMoneyAccount
                    val viewId4 = ViewBindings.findChildViewById<SecondaryButtonView>(view, id)
                    if (viewId4 != null) {
                        id = R.id.btnVerifyPhoneInput
                        val viewId5 = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
                        if (viewId5 != null) {
                            id = R.id.btnVerifyPhoneOr
                            val viewId6 = ViewBindings.findChildViewById<SeparatorWithText>(view, id)
                            if (viewId6 != null) {
                                id = R.id.phoneInput
                                val viewId7 = ViewBindings.findChildViewById<PhoneNumberTextField>(view, id)
                                if (viewId7 != null) {
                                    id = R.id.subtitle
                                    val viewId8 = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (viewId8 != null) {
                                        id = R.id.title
                                        val viewId9 = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (viewId9 != null) {
                                            return FragmentLoginBinding(
                                                view as FrameLayout,
                                                viewId,
                                                viewId2,
                                                viewId3,
                                                viewId4,
                                                viewId5,
                                                viewId6,
                                                viewId7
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
        // getResourceName throws Resources.NotFoundException if id is not a resource, and then
        // replaces the message below.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
