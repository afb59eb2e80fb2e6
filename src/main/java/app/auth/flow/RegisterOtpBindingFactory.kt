/*
 * Builds the register OTP verification binding by looking up four child views in a fixed order.
 * Before each lookup, that view's id is stored in id, so the NullPointerException thrown at the
 * end names the first view that is missing. Only the icon button and the OTP view reach the
 * binding. The two TextViews must exist but are not kept.
 */
package app.auth.flow

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.SixDigitsOTPView
import com.galvara.iam.databinding.FragmentRegisterOtpVerificationBinding

/**
 * Binds the register OTP verification layout; a missing view fails with its resource name.
 */
object RegisterOtpBindingFactory : (View) -> FragmentRegisterOtpVerificationBinding {
    override fun invoke(view: View): FragmentRegisterOtpVerificationBinding {
        var id = R.id.imageView_00e8
        val iconButton = ViewBindings.findChildViewById<IconButtonView>(view, R.id.imageView_00e8)
        if (iconButton != null) {
            id = 2131363167
            val otpView = ViewBindings.findChildViewById<SixDigitsOTPView>(view, 2131363167)
            if (otpView != null) {
                id = 2131363778
                if (ViewBindings.findChildViewById<TextView>(view, 2131363778) != null) {
                    id = R.id.notificationTitle
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.notificationTitle) != null) {
                        // The root cast to FrameLayout throws ClassCastException if the layout
                        // root is any other view type.
                        return FragmentRegisterOtpVerificationBinding(view as FrameLayout, iconButton, otpView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
