/*
 * Handles the IME action key for two inputs chosen by caseIndex: the chat input sends and clears
 * its text, and a search input reports its text to a click listener.
 */
package app.consultation.listeners

import android.view.KeyEvent
import android.widget.TextView
import com.galvara.consultation.ui.ChatDialogFragment
import com.galvara.search.view.SearchInputView

/** OnEditorAction callback: (TextView, actionId, KeyEvent?) -> Boolean. Used by the chat input and the search input. */
class EditorActionListener(private val target: Any, private val caseIndex: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean
    {
        return when(caseIndex) {
            0 -> {
                // 4 is EditorInfo.IME_ACTION_SEND; returning true consumes the key, while false
                // leaves other actions to default handling.
                if (actionId == 4) {
                    val f = target as ChatDialogFragment
                    f.viewModel.sendMessage(f.binding.messageInput.text.toString())
                    // Clearing comes after sendMessage has already read the text.
                    f.binding.messageInput.setText("")
                    true
                } else false
            }
            else -> {
                // 3 is EditorInfo.IME_ACTION_SEARCH; the event is consumed even when no listener
                // is set.
                if (actionId == 3) {
                    val v = target as SearchInputView
                    v.searchClickedListener?.invoke(v.binding.inputField.text.toString())
                    true
                } else false
            }
        }
    }
}
