package app.webapp

import android.view.View
import com.galvara.webapp.databinding.DialogFullPageWebViewBinding

// Reference to DialogFullPageWebViewBinding.bind: resolves the close button, title and web view children
// of the root layout and throws when one of them is missing.
class FullPageWebViewBinder : (View) -> DialogFullPageWebViewBinding {
    public override fun invoke(rootView: View): DialogFullPageWebViewBinding {
        return DialogFullPageWebViewBinding.bind(rootView)
    }
    
    companion object {
        /**
         * Set once in the companion init, when the companion is first loaded. Being a nullable
         * var, it can still be reassigned or cleared from outside.
         */
        var BINDER: FullPageWebViewBinder? = null
        
        
        init {
            BINDER = FullPageWebViewBinder()
        }
    }
    
}
