package ui.input

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import callback.CompletionCallback
import com.galvara.core.view.DigitOTPTextField

/**
 * Hardware-key listener that, on BACKSPACE, clears the previous field and
 * focuses it when the current field is empty; otherwise it runs the callback.
 * Used by OTP-style code entry to walk focus back one digit at a time.
 */
class OtpBackspaceListener(
    private val previousField: DigitOTPTextField?,
    private val currentField: DigitOTPTextField,
    private val emptyCallback: CompletionCallback?
) : View.OnKeyListener {
    /**
     * Only a BACKSPACE key-down is handled; the event is consumed only when the current field is
     * empty.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        event?.apply {
            if (action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (currentField.getDigit().isEmpty()) {
                        // The previous digit is cleared before focus moves there.
                        if (previousField != null) {
                            (previousField.binding.second as EditText).setText("")
                        }
                        // In the first field previousField is null, yet the key is still consumed.
                        previousField?.requestFocus()
                        return true
                    } else {
                        // The key is not consumed, so normal deletion still runs after the
                        // callback.
                        emptyCallback?.delegate?.invoke()
                    }
                }
            }
        }
        return false
    }
}
