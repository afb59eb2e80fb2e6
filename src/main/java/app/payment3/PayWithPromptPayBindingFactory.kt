/*
 * Builds the PromptPay payment screen binding from its inflated root view. It looks up five
 * required children in a fixed order and stops at the first one missing, throwing with that view's
 * resource name. The toolbar must be present even though it is not passed to the binding. The
 * constructor is private, so callers use the shared instance.
 */
package app.payment3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.ActionButtonView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPayWithPromptPayBinding

class PayWithPromptPayBindingFactory private constructor() :
    Function1<View, FragmentPayWithPromptPayBinding> {

    override fun invoke(view: View): FragmentPayWithPromptPayBinding {
        // Holds the id of the view looked up last, reported when it is missing.
        var id = R.id.btn_link_prompt
        val btnLinkPrompt = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
        if (btnLinkPrompt != null) {
            id = R.id.copy_phone_number
            val copyPhoneNumber = ViewBindings.findChildViewById<ActionButtonView>(view, id)
            if (copyPhoneNumber != null) {
                id = R.id.img_qr
                val imgQr = ViewBindings.findChildViewById<ImageView>(view, id)
                if (imgQr != null) {
                    id = R.id.link_toolbar
                    val linkToolbar = ViewBindings.findChildViewById<ToolbarView>(view, id)
                    if (linkToolbar != null) {
                        id = R.id.tv_mobile_number
                        val tvMobileNumber = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvMobileNumber != null) {
                            // The root must be a FrameLayout, or the cast throws
                            // ClassCastException.
                            return FragmentPayWithPromptPayBinding(view as FrameLayout, btnLinkPrompt, copyPhoneNumber, imgQr, tvMobileNumber)
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed. For example, a missing QR image leaves id at
        // R.id.img_qr, so the message names that view.
        val missingId = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    companion object {
        /**
         * Exposed as a static field, so Java callers reach it without the Companion.
         */
        @JvmField
        val instance = PayWithPromptPayBindingFactory()
    }
}
