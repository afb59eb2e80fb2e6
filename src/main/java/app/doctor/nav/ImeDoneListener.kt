/*
 * Clears focus from a CommonEditTextView when the keyboard's Done action fires and consumes that
 * event; every other action returns false and is handled as usual.
 */
package app.doctor.nav

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.galvara.core.view.CommonEditTextView

class ImeDoneListener: TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            (view as CommonEditTextView).clearFocus()
            return true
        }
        return false
    }
}
