/*
 * Builds the OTP screen's view binding from an inflated root by looking up the close button, then
 * the OTP view, and throws naming the first one not found.
 */
package app.auth2

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.SixDigitsOTPView
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentPhoneOtpVerificationBinding

class OtpScreenBinder : Function1<Any?, FragmentPhoneOtpVerificationBinding> {
    override fun invoke(value: Any?): FragmentPhoneOtpVerificationBinding {
        val view = value as View

        // id tracks the lookup in progress, so the message names ibClose if the first lookup fails
        // and otpView if the second does.
        var id = R.id.ibClose
        val iconButtonView = ViewBindings.findChildViewById<IconButtonView>(view, R.id.ibClose)
        if (iconButtonView != null) {
            id = R.id.otpView
            val sixDigitsOTPView = ViewBindings.findChildViewById<SixDigitsOTPView>(view, R.id.otpView)
            if (sixDigitsOTPView != null) {
                // A root that is not a FrameLayout makes this cast throw ClassCastException.
                return FragmentPhoneOtpVerificationBinding(
                    view as FrameLayout,
                    iconButtonView,
                    sixDigitsOTPView
                )
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
