/*
 * Reformats a TrueHealthEditText after each edit, in a mode fixed at construction. Each branch
 * rereads the whole text. When the text length equals one of the mode's trigger values, it inserts
 * the separator before the last character, writes the text back and moves the cursor to the end.
 * Only exact lengths trigger a change, so deletions leave separators in place, and text pasted
 * past a trigger length is not reformatted.
 */
package widget

import Y9.r_2
import Y9.y_2
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import com.weldalia.elrotra.view.custom.TrueHealthEditText

/**
 * Inserts separators while typing: mode 0 dashes, modes 1 and 3 slashes, mode 2 spaces.
 * Any other mode redraws the field's rounded background after each change.
 */
class TextInputFormatWatcher(val editText: TrueHealthEditText, val formatMode: Int) : TextWatcher {

  /**
   * All the work happens in afterTextChanged; this hook and onTextChanged exist only because
   * TextWatcher requires them.
   */
  override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
  }

  /**
   * The Editable argument is ignored. If this watcher is attached to the same field, setText
   * re-enters here, but the new length is one past the trigger and matches no case, so no second
   * insert happens.
   */
  override fun afterTextChanged(s: Editable?) {
    when (formatMode) {
      0 -> {
        val text: String = editText.getText().toString()
        val textLength: Int = text.length
        // All three guard checks must be false before a dash goes in. For example, "1234" becomes
        // "123-4", and later "123-4567" (length 8) becomes "123-456-7".
        if (!y_2.B(text, "-", false) && !y_2.B(text, " ", false) && !y_2.B(text, " ", false)) {
          when (textLength) {
            // The first trigger needs the r_2.M check false, while length 8 needs it true.
            4 -> if (!r_2.M(text, "-", false)) {
              editText.setText(StringBuilder(text).insert(text.length - 1, "-").toString())
              // setText leaves the cursor at the start, so it is moved to the end to let typing
              // continue.
              editText.setSelection(editText.getText()!!.length)
            }

            8 -> if (r_2.M(text, "-", false)) {
              editText.setText(StringBuilder(text).insert(text.length - 1, "-").toString())
              editText.setSelection(editText.getText()!!.length)
            }
          }
        }
      }

      2 -> {
        val text: String = editText.getText().toString()
        val textLength: Int = text.length
        // Unlike the other modes, a true guard returns early here. Each trigger is five past the
        // last, which gives groups of four: "12345" becomes "1234 5", and "1234 56789" becomes
        // "1234 5678 9", up to a fourth space at length 20.
        if (y_2.B(text, " ", false) || y_2.B(text, " ", false) || y_2.B(text, " ", false)) {
          return
        }
        when (textLength) {
          5 -> if (!r_2.M(text, " ", false)) {
            editText.setText(StringBuilder(text).insert(text.length - 1, " ").toString())
            editText.setSelection(editText.getText()!!.length)
          }

          10 -> if (r_2.M(text, " ", false)) {
            editText.setText(StringBuilder(text).insert(text.length - 1, " ").toString())
            editText.setSelection(editText.getText()!!.length)
          }

          15 -> if (r_2.M(text, " ", false)) {
            editText.setText(StringBuilder(text).insert(text.length - 1, " ").toString())
            editText.setSelection(editText.getText()!!.length)
          }

          20 -> if (r_2.M(text, " ", false)) {
            editText.setText(StringBuilder(text).insert(text.length - 1, " ").toString())
            editText.setSelection(editText.getText()!!.length)
          }
        }
      }

      1 -> {
        val text: String = editText.getText().toString()
        val textLength: Int = text.length
        if (!y_2.B(text, "/", false) && !y_2.B(text, " ", false) && !y_2.B(text, " ", false)) {
          when (textLength) {
            // For example, "123" becomes "12/3", then "12/345" becomes "12/34/5".
            3 -> if (!r_2.M(text, "/", false)) {
              editText.setText(StringBuilder(text).insert(text.length - 1, "/").toString())
              editText.setSelection(editText.getText()!!.length)
            }

            6 -> if (r_2.M(text, "/", false)) {
              editText.setText(StringBuilder(text).insert(text.length - 1, "/").toString())
              editText.setSelection(editText.getText()!!.length)
            }
          }
        }
      }

      3 -> {
        val text: String = editText.getText().toString()
        val textLength: Int = text.length
        // Only one slash is inserted, at length 3: "123" becomes "12/3", and nothing follows.
        if (!y_2.B(text, "/", false) && !y_2.B(text, " ", false) && !y_2.B(text, " ", false) && textLength == 3 && !r_2.M(text, "/", false)) {
          editText.setText(StringBuilder(text).insert(text.length - 1, "/").toString())
          editText.setSelection(editText.getText()!!.length)
        }
      }

      else -> {
        // A new drawable is built on every change from the field's k and b values, replacing
        // whatever background was set before.
        val gd: GradientDrawable = GradientDrawable()
        gd.setShape(GradientDrawable.RECTANGLE)
        gd.setCornerRadius(editText.k.toFloat())
        gd.setColor(editText.b)
        editText.setBackground(gd)
      }
    }
  }

  private fun onBeforeFormat(charSequence: CharSequence, start: Int, before: Int, count: Int) {
  }

  private fun onAfterFormat(charSequence: CharSequence, start: Int, before: Int, count: Int) {
  }
}
