/*
 * Routes IME editor actions for three screens through one listener, chosen by the integer type and
 * the untyped target given at construction. Type 1 sends a ChatDialogFragment message on
 * IME_ACTION_SEND, type 0 passes a SearchInputView query to searchClickedListener on
 * IME_ACTION_SEARCH, and any other type triggers a SendEmailFragment send.
 */
package app.legal

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import activity.detail.ui.SendEmailFragment
import com.galvara.consultation.ui.ChatDialogFragment
import com.galvara.search.view.SearchInputView

class ListenerWrapper(
    private val target: Any,
    private val type: Int,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            1 -> {
                // Type 1 casts before checking the action, so a wrong target throws on any action.
                // The other branches cast only once their action matches.
                val fragment = target as ChatDialogFragment
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    fragment.viewModel.sendMessage(fragment.binding.messageInput.text.toString())
                    // The text is read for sending before the input is cleared.
                    fragment.binding.messageInput.setText("")
                    return true
                }
                // Returning false leaves unmatched actions to the default editor handling.
                return false
            }
            0 -> {
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val view = target as SearchInputView
                    view.searchClickedListener?.invoke((view.binding.second as EditText).text.toString())

                    true
                } else {
                    false
                }
            }
            else -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    (target as SendEmailFragment).viewModel.onSend()
                    return true
                }

                return false
            }
        }
    }
}
