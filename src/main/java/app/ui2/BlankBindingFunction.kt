/*
 * Binds an already inflated view to a blank fragment binding; the view must be a FrameLayout, or
 * the cast throws.
 */
package app.ui2

import android.view.View
import android.widget.FrameLayout
import app.databinding.FragmentBlankBinding

class BlankBindingFunction : Function1<View, FragmentBlankBinding> {

    override fun invoke(view: View): FragmentBlankBinding {
        return FragmentBlankBinding(view as FrameLayout, 0)
    }

    companion object {
        /**
         * One shared instance is enough, since the function keeps no state.
         */
        val BIND = BlankBindingFunction()
    }
}
