package app.auth2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.SixDigitsOTPView
import com.galvara.iam.databinding.FragmentRegisterOtpVerificationBinding

/**
 * Same lookup chain as EditUserProfileBinder. The first missing child stops the search and is
 * named in the exception.
 */
class RegisterOtpBinder : Function1<View, FragmentRegisterOtpVerificationBinding> {
    override operator fun invoke(view: View): FragmentRegisterOtpVerificationBinding {
        // Resource id of the first child view that could not be found
        var missingId = 0
        val backBtn =
            ViewBindings.findChildViewById<IconButtonView>(view, 2131362024)
        if (backBtn == null) {
            missingId = 2131362024
        } else {
            val otpView =
                ViewBindings.findChildViewById<SixDigitsOTPView>(view, 2131363157)
            if (otpView == null) {
                missingId = 2131363157
            } else {
                // These two TextViews must exist, but they are not kept in the binding.
                if (ViewBindings.findChildViewById<TextView>(view, 2131363756) == null) {
                    missingId = 2131363756
                } else {
                    if (ViewBindings.findChildViewById<TextView>(view, 2131363981) == null) {
                        missingId = 2131363981
                    } else {
                        // The root must be a FrameLayout. Otherwise the cast throws
                        // ClassCastException.
                        return FragmentRegisterOtpVerificationBinding(
                            view as FrameLayout,
                            backBtn,
                            otpView
                        )
                    }
                }
            }
        }
        // Reached only after a failed lookup, so missingId is always a looked-up id and never 0.
        throw NullPointerException(
            "Missing required view with ID: " +
                view.resources.getResourceName(missingId)
        )
    }
}
