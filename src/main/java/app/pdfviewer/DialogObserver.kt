package app.pdfviewer

import app.main.BaseActivity

class DialogObserver(
    private val fragment: PdfViewerFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Kind 0 expects a String error message; any other kind expects a Boolean, or the cast
        // throws.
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
