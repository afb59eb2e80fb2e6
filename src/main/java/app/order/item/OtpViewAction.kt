/*
 * Runs one of three actions on a six-digit OTP view, picked by kind: notify its listener that
 * entry is complete, report the entered code, or reset it.
 */
package app.order.item

import com.galvara.core.view.DigitOTPTextField
import com.galvara.core.view.SixDigitsOTPView

/** Action on a [SixDigitsOTPView], chosen by [kind]. */
internal class OtpViewAction(private val view: SixDigitsOTPView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> view.listener?.onOTPComplete()
            1 -> SixDigitsOTPView.notifyOtpEntered(view)
            else -> {
                // The reset returns the whole view to NORMAL and places the first digit in FOCUS,
                // ready for new input.
                view.setState(SixDigitsOTPView.State.NORMAL)
                (view.binding.firstDigit as DigitOTPTextField).setState(DigitOTPTextField.State.FOCUS)
            }
        }
    }
}
