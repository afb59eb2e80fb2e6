package dialog

import android.content.Context
import app.ui.binding.VariantLayoutBinding

/**
 * Holds the bindings of an activity's two loading dialogs: the plain one and the one with a message.
 * The activity inflates each layout with [context] and sets the binding before building its dialog.
 */
class LoadingDialogHelper(val context: Context) {
    lateinit var bindingLoading: VariantLayoutBinding
    lateinit var bindingLoadingMessage: VariantLayoutBinding
}
