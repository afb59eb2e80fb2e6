/*
 * Formats typed text into a mask inside afterTextChanged, the only callback that does work. The
 * mask is dd/MM/yyyy, MM/YY, a single OTP digit or a 3-3-4 digit grouping, chosen by the mode
 * fixed at construction. The fields change meaning by mode: in the text modes listener is a () ->
 * Unit run after each pass and state holds the previous text. In OTP mode listener is the next
 * field and state is an AppEventHandler. Because setText re-enters afterTextChanged, each rewrite
 * triggers a second pass that finds the text already formatted and changes nothing.
 */
package app.form.input

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.common.CharDigits
import com.galvara.core.view.DigitOTPTextField
import java.util.regex.Pattern

// mode 0: dd/MM/yyyy, mode 1: MM/YY, mode 2: single OTP digit, any other mode: xxx-xxx-xxxx
class MaskedTextWatcher : TextWatcher {

	val view: View

	/**
	 * Holds either the callback invoked as () -> Unit or the next DigitOTPTextField, depending on
	 * the constructor.
	 */
	private val listener: Any?

	private var state: Any?

	private val mode: Int

	/**
	 * In the text modes state starts as an empty string, so the first deletion check sees length 0
	 * and falls through to formatting.
	 */
	constructor(editText: EditText, listener: () -> Unit, mode: Int) {
		this.view = editText
		this.listener = listener
		this.state = ""
		this.mode = mode
	}

	/**
	 * Always mode 2. The next field may be null for the last field, and then the handler's host is
	 * run instead of moving focus.
	 */
	constructor(editText: DigitOTPTextField, nextEditText: DigitOTPTextField?, listener: AppEventHandler?) {
		this.view = editText
		this.listener = nextEditText
		this.state = listener
		this.mode = 2
	}

	/**
	 * No mode does anything before or during the change; afterTextChanged records the previous
	 * text in state instead.
	 */
	override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
		when (mode) {
			0 -> {

			}
			1 -> {

			}
			2 -> {
			}
		}
	}

	override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
		when (mode) {
			0 -> {

			}
			1 -> {

			}
			2 -> {

			}
		}
	}

	override fun afterTextChanged(editable: Editable) {
		when (mode) {
			0 -> {
				synchronized(this) {
					// Deletion check: when the text shrank and the old text's second-to-last char
					// was a slash, the now-trailing slash is removed too. Example: old 12/0,
					// deleting 0 gives 12/, which is reset to 12.
					if ((state as String).length > 1 && editable.toString().length < (state as String).length) {
						val cutStr = (state as String).substring((state as String).length - 2, (state as String).length - 1)
						if (cutStr == "/") {
							state = editable.toString()
							val inputText = editable.toString().substring(0, editable.length - 1)
							(view as EditText).setText(inputText)
							Selection.setSelection((view as EditText).text, (view as EditText).length())
							(listener as () -> Unit).invoke()
							return
						}
					}
					state = editable.toString()
					// Keeps only digits and dots, then sanitizeDate drops chars that cannot
					// continue a valid date.
					val p0Fmt = Pattern
						.compile("[^0-9.]")
						.matcher(editable.toString()).replaceAll("")
					val dateFmt = sanitizeDate(p0Fmt)
					val len = dateFmt.length
					var result = dateFmt.substring(0, if (len <= 8) len else 8)
					// The slash at 4 goes in before the one at 2 so the first insert cannot shift
					// the second position: 25122024 becomes 2512/2024, then 25/12/2024.
					if (len > 4) result = result.substring(0, 4) + "/" + result.substring(4, result.length)
					if (len > 2) result = result.substring(0, 2) + "/" + result.substring(2, result.length)
					// Rewriting only on a difference is what ends the re-entrant pass started by
					// setText.
					if (result != editable.toString()) {
						(view as EditText).setText(result)
						Selection.setSelection((view as EditText).text, (view as EditText).length())
					}
					(listener as () -> Unit).invoke()
				}
			}
			1 -> {
				synchronized(this) {
					if ((state as String).length > 1 && editable.toString().length < (state as String).length) {
						val cutStr = (state as String).substring((state as String).length - 2, (state as String).length - 1)
						if (cutStr == "/") {
							state = editable.toString()
							val inputText = editable.toString().substring(0, editable.length - 1)
							(view as EditText).setText(inputText)
							Selection.setSelection((view as EditText).text, (view as EditText).length())
							(listener as () -> Unit).invoke()
							return
						}
					}
					state = editable.toString()
					val p0Fmt = Pattern
						.compile("[^0-9.]")
						.matcher(editable.toString()).replaceAll("")
					val dateFmt = sanitizeMonthYear(p0Fmt)
					val len = dateFmt.length
					// Same flow as mode 0, capped at four digits with one slash: 0925 becomes
					// 09/25.
					var result = dateFmt.substring(0, if (len <= 4) len else 4)
					if (len > 2) result = result.substring(0, 2) + "/" + result.substring(2, result.length)
					if (result != editable.toString()) {
						(view as EditText).setText(result)
						Selection.setSelection((view as EditText).text, (view as EditText).length())
					}
					(listener as () -> Unit).invoke()
				}
			}
			2 -> {
				synchronized(this) {
					// One char moves focus to the next field; with no next field, the handler's
					// host is run as () -> Unit.
					if (editable.length == 1) {
						// if got one digit, move focus to next
						if (listener is DigitOTPTextField) {
							listener.requestFocus()
						} else {
							// no next field: run the callback
							(state as AppEventHandler?)?.let { (it.host as () -> Unit).invoke() }
						}
					}
					// if got more than one char
					if (editable.length > 1) {
						// keep the last char only
						(view as DigitOTPTextField).setDigit(editable.toString()[editable.length - 1].toString())
						(view as DigitOTPTextField).setSelection(1)
					}
				}
			}
			else -> {
				synchronized(this) {
					run format@{
						// The threshold here is 2, and a deletion right after a dash removes two
						// chars. Example: old 123-4, deleting 4 gives 123-, which becomes 12,
						// dropping the dash and the digit before it.
						if ((state as String).length > 2 && editable.toString().length < (state as String).length) {
							val cutStr = (state as String).substring((state as String).length - 2, (state as String).length - 1)
							if (cutStr == "-") {
								state = editable.toString()
								val inputText = editable.toString().substring(0, editable.length - 2)
								(view as EditText).setText(inputText)
								Selection.setSelection((view as EditText).text, (view as EditText).length())
								// Leaves only the format block, so the listener below still runs.
								return@format
							}
						}
						state = editable.toString()
						val p0Fmt = Pattern
							.compile("[^0-9.]")
							.matcher(editable.toString()).replaceAll("")
						val len = p0Fmt.length
						var result = p0Fmt.substring(0, if (len <= 10) len else 10)
						// Caps the input at ten digits and inserts a dash at 6, then at 3:
						// 0812345678 becomes 081234-5678, then 081-234-5678.
						if (len > 6) result = result.substring(0, 6) + "-" + result.substring(6, result.length)
						if (len > 3) result = result.substring(0, 3) + "-" + result.substring(3, result.length)
						if (result != editable.toString()) {
							(view as EditText).setText(result)
							Selection.setSelection((view as EditText).text, (view as EditText).length())
						}
					}
					(listener as () -> Unit).invoke()
				}
			}
		}
	}

	/**
	 * Pure helpers with no instance state.
	 */
	companion object {
		// keeps only the chars that can still form a valid ddMMyyyy date
		private fun sanitizeDate(dateStr: String): String {
			var str = ""
			// The index checked is the position in the input, not the output, so a dropped char
			// does not shift later checks. Index 0 drops values above 3. Index 1 is kept only if
			// the first two input chars parse to 1..31. Index 2 drops values above 1. Index 3 is
			// kept only if chars 2 and 3 parse to 1..12. An unparsable pair counts as 0 and is
			// rejected. Example: 35 keeps 3 and drops 5.
			for (idx in dateStr.indices) {
				val c = dateStr.get(idx)
				when (idx) {
					0 -> {
						if ((CharDigits.digitValue(c)) > 3)
							continue
						str += c
					}
					1 -> {
						if ((dateStr.substring(0, 2).toIntOrNull() ?: 0) in 1..31)
							str += c
					}
					2 -> {
						if ((CharDigits.digitValue(c)) > 1)
							continue
						str += c
					}
					3 -> {
						if ((dateStr.substring(2, 4).toIntOrNull() ?: 0) in 1..12)
							str += c
					}
					else -> {
						str += c
					}
				}
			}
			return str
		}

		// keeps only the chars that can still form a valid MMYY value
		private fun sanitizeMonthYear(dateStr: String): String {
			var str = ""
			// Index 0 drops values above 1. Index 1 is kept only if the first two input chars
			// parse to 1..12. Index 2 needs a value of 1..9 and index 3 a value of 0..9. Later
			// chars pass unchecked.
			for (idx in dateStr.indices) {
				val c = dateStr.get(idx)
				when (idx) {
					0 -> {
						if ((CharDigits.digitValue(c)) > 1)
							continue
						str += c
					}
					1 -> {
						if ((dateStr.substring(0, 2).toIntOrNull() ?: 0) in 1..12)
							str += c
					}
					2 -> {
						if ((CharDigits.digitValue(c)) in 1..9)
							str += c
					}
					3 -> {
						if ((CharDigits.digitValue(c)) in 0..9)
							str += c
					}
					else -> {
						str += c
					}
				}
			}
			return str
		}
	}

}
