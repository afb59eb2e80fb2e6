/*
 * Builds DialogLegacyWaitingVerificationEmailBinding from an inflated root view by looking up its
 * child views by ID. Each required view is fetched with ViewBindings.findChildViewById, and a
 * missing one aborts with a NullPointerException naming the resource. Only the root, the dismiss
 * button, the subtitle and the resend view are passed into the binding.
 */
package app.privilege.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.privilege.R
import com.galvara.privilege.databinding.DialogLegacyWaitingVerificationEmailBinding

/**
 * Declared as a (View) -> binding function, so it can be handed directly to bindViewBinding as the
 * factory.
 */
internal object LegacyWaitingEmailBinder : (View) -> DialogLegacyWaitingVerificationEmailBinding {
    override fun invoke(view: View): DialogLegacyWaitingVerificationEmailBinding {
        val id = R.id.btnDismissLegacyWaitingVerification
        // Every lookup follows this pattern: a null result throws at once, and getResourceName
        // turns the numeric ID into a readable resource name for the message.
        val btnDismiss = ViewBindings.findChildViewById<PrimaryButtonView?>(view, id) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id)
                )
            )
        }

        // Required by the layout, but not kept in the binding.
        val icsVerified = ViewBindings.findChildViewById<ImageView?>(view, R.id.icsVerified) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.icsVerified)
                )
            )
        }

        val titleView = ViewBindings.findChildViewById<TextView?>(view, R.id.tvTitle) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvTitle)
                )
            )
        }
        val subtitleView = ViewBindings.findChildViewById<TextView?>(view, R.id.tvSubtitle) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvSubtitle)
                )
            )
        }
        val resendView = ViewBindings.findChildViewById<TextView?>(view, R.id.btnResend) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.btnResend)
                )
            )
        }
        val hintView = ViewBindings.findChildViewById<TextView?>(view, R.id.tvHint) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvHint)
                )
            )
        }

        // The root must be a LinearLayout or this cast throws. The arguments are positional and
        // must follow the binding constructor's order: root, dismiss button, subtitle, resend.
        return DialogLegacyWaitingVerificationEmailBinding(
            view as LinearLayout,
            btnDismiss,
            subtitleView,
            resendView
        )
    }
}
