package app.pdfviewer

import app.base.BaseActivity2
import app.main.BaseActivity
import com.weldalia.elrotra.R

class DialogObserver(
    private val fragment: PdfViewerFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Kind 0 expects a String error message; any other kind expects a Boolean, or the cast
        // throws.
        // Screens on the other base activity (app.base.BaseActivity2, e.g. the activity detail) show the same
        // error and loading through their own dialogs.
        val screen = fragment.activity
        if (screen is BaseActivity2) {
            when {
                kind == 0 -> screen.displayErrorMessageDialog(message = value as String, positiveButtonText = screen.getString(R.string.ok_button))
                value as Boolean -> screen.showLoading(null)
                else -> screen.hideLoading()
            }
            return
        }
        when (kind) {
            0 -> {
                (fragment.activity as BaseActivity).showErrorDialog(value as String)
            }
            else -> {
                val result = value as Boolean
                if (result) {
                    (fragment.activity as BaseActivity).loadingDialog?.show()
                } else {
                    (fragment.activity as BaseActivity).loadingDialog?.dismiss()
                }
            }
        }
    }
}
