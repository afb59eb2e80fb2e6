/*
 * Formats an input field as it is typed, as a dd/MM/yyyy date, an MM/yy date, a dashed ten-digit
 * number, or one digit of an OTP row. In each date or number pass, afterTextChanged strips the
 * text to digits and dots, filters date digits by position through the companion functions, caps
 * the length and inserts separators. It writes the result back only when it differs, so the
 * setText-triggered pass finds nothing to change. previousText carries text between passes so that
 * deleting a character just after a separator also removes that separator. The OTP mode instead
 * moves focus or fires the completion callback.
 */
package ui.input

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import callback.CompletionCallback
import com.galvara.core.view.DigitOTPTextField
import kotlin.math.min

/**
 * `TextWatcher` that masks input as the user types. [mode] selects the format:
 * 0 for `dd/MM/yyyy`, 1 for `MM/yy`, 2 for a single OTP digit field and any
 * other value for `###-###-####`.
 */
class MaskedDateTextWatcher private constructor(
    private val view: View,
    private val callback: (() -> Unit)?,
    private val mode: Int,
    private val nextField: DigitOTPTextField?,
    private val completeCallback: CompletionCallback?
) : TextWatcher {

    /**
     * Used for the date and number masks on a plain EditText, with the OTP-only fields left null.
     */
    constructor(view: EditText, callback: () -> Unit, mode: Int) : this(view, callback, mode, null, null)

    /** OTP digit mode: focuses [nextField] once a digit is entered, or runs [completeCallback] when there is none. */
    constructor(
        currentField: DigitOTPTextField,
        nextField: DigitOTPTextField?,
        completeCallback: CompletionCallback?
    ) : this(currentField, null, 2, nextField, completeCallback)

    /**
     * Text from the previous pass. A shorter new text means a deletion. It is updated before any
     * setText so the nested pass compares against the post-edit text.
     */
    private var previousText: String = ""

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // No-op; required by TextWatcher contract.
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No-op; required by TextWatcher contract.
    }

    override fun afterTextChanged(s: Editable
    ) {
        // setText below re-enters afterTextChanged on the same thread. The monitor is reentrant,
        // so the nested pass runs inside this one instead of blocking.
        synchronized(this) {
            when (mode) {
                // dd/MM/yyyy
                0 -> {
                    // Separator deletion: for example, old "15/0" with the 0 deleted gives s
                    // "15/", and the slash is dropped too, leaving "15" with the cursor at the
                    // end.
                    if (previousText.length > 1 && s.toString().length < previousText.length) {
                        if (previousText.substring(previousText.length -2, previousText.length -1) == "/") {
                            previousText = s.toString()
                            val text = s.toString().substring(0, (s.length -1).coerceAtLeast(0))
                            (view as EditText).setText(text)
                            val len = (view as EditText).length()
                            Selection.setSelection((view as EditText).text, len)
                            callback?.invoke()
                            return
                        }
                    }
                    previousText = s.toString()
                    val txt = s.toString()
                    // The regex keeps digits and dots, then the filter keeps digits plausible for
                    // their position, for example "15a032024" becomes "15032024".
                    val filterValue = filterDayMonthDate(txt.replace("[^0-9.]".toRegex(), ""))
                    val len = filterValue.length
                    val maxLength = min(len, 8)
                    var sb = filterValue.substring(0, maxLength)
                    // The slash after the month goes in first so index 2 stays valid for the day
                    // slash: "15032024" becomes "1503/2024", then "15/03/2024".
                    if (len > 4) {
                        val day = sb.substring(0, 4)
                        val month = sb.substring(4, sb.length)
                        sb = "$day/$month"
                    }
                    if (len > 2) {
                        val day = sb.substring(0, 2)
                        val month = sb.substring(2, sb.length)
                        sb = "$day/$month"
                    }
                    // Writing only on change ends the loop, because the nested pass rebuilds the
                    // same string and finds it equal to s.
                    if (sb != s.toString()) {
                        (view as EditText).setText(sb)
                        val stringLen = (view as EditText).length()
                        Selection.setSelection((view as EditText).text, stringLen)
                    }
                    // Runs on every pass, including the nested one caused by setText, so it can
                    // fire twice for one keystroke.
                    callback?.invoke()
                }

                // MM/yy
                1 -> {
                    // Same separator deletion as the dd/MM/yyyy branch: old "12/2" with the 2
                    // deleted ends as "12".
                    if (previousText.length > 1 && s.toString().length < previousText.length) {
                        if (previousText.substring(previousText.length -2, previousText.length -1) == "/") {
                            previousText = s.toString()
                            val text = s.toString().substring(0, (s.length -1).coerceAtLeast(0))
                            (view as EditText).setText(text)
                            val len = (view as EditText).length()
                            Selection.setSelection((view as EditText).text, len)
                            callback?.invoke()
                            return
                        }
                    }
                    previousText = s.toString()
                    val txt = s.toString()
                    val filterValue = filterMonthYear(txt.replace("[^0-9.]".toRegex(), ""))
                    val len = filterValue.length
                    // Capped at four digits. "1225" becomes "12/25", while "1205" loses its 0 at
                    // position three and becomes "12/5".
                    val maxLength = min(len, 4)
                    var sb = filterValue.substring(0, maxLength)
                    if (len > 2) {
                        val day = sb.substring(0, 2)
                        val month = sb.substring(2, sb.length)
                        sb = "$day/$month"
                    }

                    if (sb != s.toString()) {
                        (view as EditText).setText(sb)
                        val stringLen = (view as EditText).length()
                        Selection.setSelection((view as EditText).text, stringLen)
                    }
                    callback?.invoke()
                }

                // DigitOTPTextField mode
                2 -> {
                    val digitView = nextField
                    // View.requestFocus returns a non-null Boolean, so the completion callback
                    // runs only when there is no next field.
                    if (s.length == 1) digitView?.requestFocus() ?: run {
                        completeCallback?.delegate?.invoke()
                    }
                    // More than one character means a digit was typed into a filled field. Only
                    // the last character reaches setDigit, and the cursor goes after it.
                    if (s.length > 1) {
                        (view as DigitOTPTextField).setDigit(s.toString().get(s.length - 1).toString())
                        (view as DigitOTPTextField).setSelection(1)
                    }
                }
                // ###-###-####
                else -> {
                    // Deleting just after a dash drops two characters: old "123-4" with the 4
                    // deleted gives "123-", then "12".
                    if (previousText.length > 2 && s.toString().length < previousText.length) {
                        if (previousText.substring(previousText.length -2, previousText.length -1) == "-") {
                            previousText = s.toString()
                            val text = s.toString().substring(0, (s.length -2).coerceAtLeast(0))
                            (view as EditText).setText(text)
                            val len = (view as EditText).length()
                            Selection.setSelection((view as EditText).text, len)
                            callback?.invoke()
                            return
                        }
                    }
                    previousText = s.toString()
                    val txt = s.toString()
                    // The count covers all digits and dots before the ten-character cap, so the
                    // dash checks use the untrimmed count.
                    val len = txt.replace("[^0-9.]".toRegex(), "").length
                    val maxLength = min(len, 10)
                    var sb = txt.replace("[^0-9.]".toRegex(), "").substring(0, maxLength)
                    // The dash at 6 goes in before the dash at 3 so indices stay valid:
                    // "1234567890" becomes "123456-7890", then "123-456-7890".
                    if (len > 6) {
                        val msisdn = sb.substring(0, 6)
                        val identityCard = sb.substring(6, sb.length)
                        sb = "$msisdn-$identityCard"
                    }

                    if (len > 3) {
                        val msisdn = sb.substring(0, 3)
                        val identityCard = sb.substring(3, sb.length)
                        sb = "$msisdn-$identityCard"
                    }
                    if (sb != s.toString()) {
                        (view as EditText).setText(sb)
                        val stringLen = (view as EditText).length()
                        Selection.setSelection((view as EditText).text, stringLen)
                    }
                    callback?.invoke()
                }
            }
        }
    }

    /**
     * Each filter walks the input with a one-based position counter that advances for every
     * character, kept or not, so positions refer to the raw input.
     */
    companion object {
        /** Keeps only the digits that can form a valid `MMyy` value, checked by position. */
        fun filterMonthYear(text: String): String {
            var idx = 1
            val sb = StringBuilder()
            for (c in text) {
                when (idx) {
                    1 -> {
                        // The month's tens digit must be 0 or 1. getNumericValue returns -1 for a
                        // dot, which also passes this check.
                        if (Character.getNumericValue(c) <= 1) {
                            sb.append(c)
                        }
                    }

                    2 -> {
                        // The first two raw input characters must parse to a month from 1 to 12.
                        // "13" is rejected, and "1." fails to parse, falls back to 0 and is
                        // rejected.
                        val month = text.substring(0, 2)
                        val m = month.toIntOrNull() ?: 0
                        if (m in 1..12) {
                            sb.append(c)
                        }
                    }

                    3 -> {
                        // The year's first digit must be 1 to 9, so a 0 here is dropped.
                        if (Character.getNumericValue(c) in 1..9) {
                            sb.append(c)
                        }
                    }

                    4 -> {
                        if (Character.getNumericValue(c) in 0..9) {
                            sb.append(c)
                        }
                    }

                    else -> {
                        // Characters past position four are kept unchecked, and afterTextChanged
                        // caps the length at four.
                        sb.append(c)
                    }
                }
                idx++
            }

            return sb.toString()
        }

        /** Keeps only the digits that can form a valid `ddMMyyyy` value, checked by position. */
        fun filterDayMonthDate(text: String): String {
            var idx = 1
            val sb = StringBuilder()

            for (c in text) {
                when (idx) {
                    1 -> {
                        // The day's tens digit must be 0 to 3.
                        if (Character.getNumericValue(c) <= 3) {
                            sb.append(c)
                        }
                    }

                    2 -> {
                        // The first two raw input characters must form a day from 1 to 31: "31"
                        // passes, while "32" and "00" do not.
                        val day = text.substring(0, 2)
                        val d = day.toIntOrNull() ?: 0

                        if (d in 1..31) {
                            sb.append(c)
                        }
                    }

                    3 -> {
                        if (Character.getNumericValue(c) <= 1) {
                            sb.append(c)
                        }
                    }

                    4 -> {
                        // Raw input characters three and four must form a month from 1 to 12, read
                        // from the input rather than the kept characters.
                        val month = text.substring(2, 4)
                        val m = month.toIntOrNull() ?: 0

                        if (m in 1..12) {
                            sb.append(c)
                        }
                    }

                    else -> {
                        // Year digits pass unchecked, and afterTextChanged caps the total at
                        // eight.
                        sb.append(c)
                    }
                }
                idx++
            }

            return sb.toString()
        }
    }
}
