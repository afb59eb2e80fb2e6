/*
 * Function object that binds an already inflated view to FragmentChatBinding. The companion keeps
 * one shared instance for callers to reuse.
 */
package app.consultation.ui2

import android.view.View
import com.galvara.consultation.databinding.FragmentChatBinding

class FragmentChatBindingFunction2 : (View) -> FragmentChatBinding {
    override fun invoke(view: View): FragmentChatBinding = FragmentChatBinding.bind(view)

    companion object {
        val bindingFunction = FragmentChatBindingFunction2()
    }
}
