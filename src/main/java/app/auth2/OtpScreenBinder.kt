package app.auth2

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.SixDigitsOTPView
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentPhoneOtpVerificationBinding

class OtpScreenBinder : Function1<Any?, FragmentPhoneOtpVerificationBinding> {
    override fun invoke(p: Any?): FragmentPhoneOtpVerificationBinding {
        val p = p as View

        // id tracks the lookup in progress, so the error names exactly which view was missing.
        var id = R.id.ibClose
        val iconButtonView = ViewBindings.findChildViewById<IconButtonView>(p, R.id.ibClose)
        if (iconButtonView != null) {
            id = R.id.otpView
            val sixDigitsOTPView = ViewBindings.findChildViewById<SixDigitsOTPView>(p, R.id.otpView)
            if (sixDigitsOTPView != null) {
                // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
                return FragmentPhoneOtpVerificationBinding(
                    p as FrameLayout,
                    iconButtonView,
                    sixDigitsOTPView
                )
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(p.resources.getResourceName(id)))
    }
}
