/*
 * Builds the OTP verification view binding by checking four child views in a fixed order, each
 * lookup running only after the previous one succeeded. The first missing view's id is stored and
 * turned into a NullPointerException naming that resource. The root must be a FrameLayout or the
 * cast fails.
 */
package app.auth2

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.SixDigitsOTPView
import com.galvara.iam.databinding.FragmentRegisterOtpVerificationBinding

class RegisterOtpBinder : Function1<View, FragmentRegisterOtpVerificationBinding> {
    override operator fun invoke(view: View): FragmentRegisterOtpVerificationBinding {
        // Resource id of the first child view that could not be found
        var missingId = 0
        val backBtn =
            ViewBindings.findChildViewById<IconButtonView>(view, R.id.imageView_00e8)
        if (backBtn == null) {
            missingId = R.id.imageView_00e8
        } else {
            val otpView =
                ViewBindings.findChildViewById<SixDigitsOTPView>(view, 2131363157)
            if (otpView == null) {
                missingId = 2131363157
            } else {
                // Both TextViews must exist for the binding to be built, yet only backBtn and
                // otpView are kept in it, so a layout without either text still fails here.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.core_description_text) == null) {
                    missingId = R.id.core_description_text
                } else {
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.text_three) == null) {
                        missingId = R.id.text_three
                    } else {
                        return FragmentRegisterOtpVerificationBinding(
                            view as FrameLayout,
                            backBtn,
                            otpView
                        )
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " +
                view.resources.getResourceName(missingId)
        )
    }
}
