package app.coroutines2

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Base of the small dialogs: the view comes from [layoutId]; the arguments reach
 * onArgumentsReceived in onCreate, then onSetupViews and onPostSetup run once the view exists.
 */
abstract class BaseDialogFragment3(@LayoutRes layoutId: Int) : DialogFragment(layoutId) {

    open fun onArgumentsReceived(bundle: Bundle) {}

    abstract fun onSetupViews()

    open fun onPostSetup() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { onArgumentsReceived(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupViews()
        onPostSetup()
    }
}
