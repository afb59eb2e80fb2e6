/*
 * Function object that turns an inflated chat layout root into its FragmentChatBinding. BIND_CHAT
 * is one shared instance for callers.
 */
package app.consultation.listeners

import android.view.View
import com.galvara.consultation.databinding.FragmentChatBinding

class ChatBindingFunction : (@JvmSuppressWildcards View) -> @JvmSuppressWildcards FragmentChatBinding {

    override fun invoke(rootView: View): FragmentChatBinding {
        return FragmentChatBinding.bind(rootView)
    }

    companion object {
        val BIND_CHAT = ChatBindingFunction()
    }
}
