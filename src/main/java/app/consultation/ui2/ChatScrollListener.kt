/*
 * Hides the soft keyboard on every scroll change of the view it is attached to, using the window
 * token of the message field.
 */
package app.consultation.ui2

import android.view.View
import com.galvara.consultation.ui.ChatDialogFragment

/**
 * Hides the soft keyboard whenever the chat is scrolled.
 */
class ChatScrollListener(private val chatDialog: ChatDialogFragment) :
    View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val windowToken = chatDialog.binding.etMessage.windowToken
        chatDialog.hideKeyboard(windowToken)
    }
}
