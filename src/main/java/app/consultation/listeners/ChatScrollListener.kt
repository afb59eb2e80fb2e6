package app.consultation.listeners

import android.view.View
import com.galvara.consultation.ui.ChatDialogFragment

/** OnScrollChange callback: (View, scrollX, scrollY, oldX, oldY). Dismisses the keyboard while scrolling the chat. */
class ChatScrollListener(private val fragment: ChatDialogFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Runs on every scroll step, not once per gesture.
        fragment.hideKeyboard(fragment.binding.messageInput.windowToken)
    }
}
