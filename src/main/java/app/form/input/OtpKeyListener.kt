/*
 * Handles Delete on an OTP digit field. On key-down, if the current field is already empty, it
 * clears the previous field's EditText from its binding, moves focus there and consumes the key.
 * Otherwise it runs the handler's host as () -> Unit and returns false, so the delete proceeds.
 */
package app.form.input

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.galvara.core.view.DigitOTPTextField

class OtpKeyListener(val prevField: DigitOTPTextField?,
					 val currField: DigitOTPTextField,
					 val emptyCallback: AppEventHandler?) : View.OnKeyListener {

	override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
		if (event?.action == KeyEvent.ACTION_DOWN)
			when (keyCode) {
				KeyEvent.KEYCODE_DEL -> {
					if (currField.getDigit().isEmpty()) {
						prevField?.let { (it.binding.second as EditText).setText("") }
						prevField?.requestFocus()
						return true
					}
					emptyCallback?.let { (it.host as () -> Unit).invoke() }
				}
			}
		return false
	}

}
