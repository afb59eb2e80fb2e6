/*
 * Runs one of three actions on a SixDigitsOTPView when invoked: 0 tells its listener, if set, to
 * clear; 1 reports the full OTP; and any other code resets the view to NORMAL and focuses the
 * sixth field.
 */
package app.ui.components

import com.galvara.core.view.DigitOTPTextField
import com.galvara.core.view.SixDigitsOTPView

class OtpViewAction(val view: SixDigitsOTPView, val action: Int) :
        () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                view.listener?.onClear()
            }

            1 -> {
                view.notifyFullOtp()
            }

            else -> {
                view.setState(SixDigitsOTPView.OtpState.NORMAL)

                (view.binding.sixthOtpField as DigitOTPTextField).setState(DigitOTPTextField.DigitState.FOCUS)
            }
        }
    }
}
