/*
 * Ends editing of a field on the keyboard's Done action by clearing its focus, so any focus-change
 * listener on the field runs as if the user had left it.
 */
package app.doctor.detail

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.galvara.core.view.CommonEditTextView

class SymptomEditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Done, while other actions return false and keep their default
        // handling. The view must be a CommonEditTextView, or the cast throws.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            (v as CommonEditTextView).clearFocus()
            true
        } else {
            false
        }
    }
}
