/*
 * Builds a FragmentLoginBinding from an inflated login layout by looking up each required child
 * view by id and failing fast when one is absent. The lookups run in a fixed nested order, and
 * `id` always holds the id of the latest lookup, so the thrown message names the first view that
 * was missing. Nine lookups must all succeed before the binding is built around the root view.
 */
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
 * Stateless object implementing Function1, so it can be passed wherever a View-to-binding function
 * is expected.
 */
object LoginBinderFactory : Function1<View, FragmentLoginBinding> {
    override fun invoke(view: View): FragmentLoginBinding {
        // `id` is reassigned before each lookup; when one returns null, control drops out of the
        // nesting to the throw with `id` still set to that view, e.g. if btnTrueMoney is absent
        // the message names btnTrueMoney even though btnBack and btnTrueIdentity were found.
        var id = R.id.btnBack
        val btnBack = ViewBindings.findChildViewById<IconButtonView>(view, id)
        if (btnBack != null) {
            id = R.id.btnTrueIdentity
            val btnTrueIdentity = ViewBindings.findChildViewById<SecondaryButtonView>(view, id)
            if (btnTrueIdentity != null) {
                id = R.id.btnTrueMoney
                val btnTrueMoney = ViewBindings.findChildViewById<SecondaryButtonView>(view, id)
                if (btnTrueMoney != null) {
                    id = R.id.btnTrueMoneyAccount
                    val btnTrueMoneyAccount = ViewBindings.findChildViewById<SecondaryButtonView>(view, id)
                    if (btnTrueMoneyAccount != null) {
                        id = R.id.btnVerifyPhoneInput
                        val btnVerifyPhoneInput = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
                        if (btnVerifyPhoneInput != null) {
                            id = R.id.btnVerifyPhoneOr
                            val btnVerifyPhoneOr = ViewBindings.findChildViewById<SeparatorWithText>(view, id)
                            if (btnVerifyPhoneOr != null) {
                                id = R.id.phoneInput
                                val phoneInput = ViewBindings.findChildViewById<PhoneNumberTextField>(view, id)
                                if (phoneInput != null) {
                                    id = R.id.subtitle
                                    val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (subtitle != null) {
                                        id = R.id.title
                                        val title = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (title != null) {
                                            // The cast requires the passed view itself to be a
                                            // FrameLayout; any other root type throws
                                            // ClassCastException instead of the missing-view
                                            // error.
                                            return FragmentLoginBinding(
                                                view as FrameLayout,
                                                btnBack,
                                                btnTrueIdentity,
                                                btnTrueMoney,
                                                btnTrueMoneyAccount,
                                                btnVerifyPhoneInput,
                                                btnVerifyPhoneOr,
                                                phoneInput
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
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its "package:type/entry" form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
