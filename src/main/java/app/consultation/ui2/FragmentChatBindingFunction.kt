/*
 * Wraps FragmentChatBinding.bind as a function object, and one shared instance is exposed as a
 * static field for callers that need a (View) to binding function.
 */
package app.consultation.ui2

import android.view.View
import com.galvara.consultation.databinding.FragmentChatBinding

class FragmentChatBindingFunction : (View) -> FragmentChatBinding {
    override fun invoke(view: View): FragmentChatBinding {
        return FragmentChatBinding.bind(view)
    }

    companion object {
        @JvmField
        val BIND_FUNCTION = FragmentChatBindingFunction()
    }
}
