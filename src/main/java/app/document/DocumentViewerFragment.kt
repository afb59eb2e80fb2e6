/*
 * Shows a remote document in a WebView inside a dialog, beneath a toolbar. onCreateView looks up
 * each required child view, throwing NullPointerException that names any missing resource, and
 * stores them in a LayoutBinding. initViews then reads that binding to set the toolbar title, make
 * its button dismiss the dialog, and load the url. title and url are read only in initViews, so
 * they have to be set before it runs.
 */
package app.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.weldalia.elrotra.R
import com.weldalia.elrotra.view.custom.TrueHealthButton

import app.binding.ButtonBarBinding
import app.binding.generic.LayoutBinding
import app.main.BaseDialogFragment

import java.util.Locale

/**
 * Shows the document at [url] in a web view under a toolbar with [title].
 */
class DocumentViewerFragment: BaseDialogFragment() {

    var title: String? = null

    /**
     * A null url loads nothing and leaves the font size and text zoom untouched.
     */
    var url: String? = null
    lateinit var binding: LayoutBinding

    override fun loadData() {
    }

    /**
     * Reads binding, which is lateinit and assigned only in onCreateView; running this earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun initViews() {
        val layoutBinding = binding
        with(layoutBinding.first as ButtonBarBinding) {
            (secondaryView as AppCompatTextView).text = this@DocumentViewerFragment.title
            (firstView as AppCompatImageButton).setOnClickListener { dismiss() }
        }
        with(layoutBinding.second as WebView) {
            settings.also {
                it.javaScriptEnabled = true
                it.domStorageEnabled = true
            }
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            this@DocumentViewerFragment.url?.let {
                settings.defaultFontSize = 6
                // textZoom is a percentage, so text is drawn at 60 percent of its normal size.
                settings.textZoom = 60
                // PDF files are opened through Google's document viewer
                val googleUrl = if (it.substringAfterLast('.').lowercase(Locale.ROOT) == "pdf") {
                    "https://docs.google.com/gview?embedded=true&url=$it"
                } else it
                // The extension test looks only at the text after the last dot and ignores case.
                // So "Report.PDF" is wrapped, while "file.pdf?dl=1" yields "pdf?dl=1" and is
                // loaded as is.
                loadUrl(googleUrl)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.document_viewer_fragment, container, false)
        val okButtonId = R.id.defaultOKButton
        // Each lookup casts to the expected view class, so a missing view, or one of another
        // class, throws NullPointerException with the resource name.
        val defaultOKButton = (ViewBindings.findChildViewById(view, okButtonId) as? TrueHealthButton) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(okButtonId)}")
        val deleteButtonId = R.id.deleteButton
        val deleteButton = (ViewBindings.findChildViewById(view, deleteButtonId) as? TrueHealthButton) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(deleteButtonId)}")
        val closeButtonId = R.id.closeViewerButton
        val closeViewerButton = (ViewBindings.findChildViewById(view, closeButtonId) as? LinearLayoutCompat) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(closeButtonId)}")
        val toolbarId = R.id.toolbarLayout
        val toolbarView = ViewBindings.findChildViewById<View>(view, toolbarId) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(toolbarId)}")
        val toolbarBinding = ButtonBarBinding.bind(toolbarView)
        val webView = (ViewBindings.findChildViewById(view, R.id.webView) as? WebView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.webView)}")
        // The root is cast to ConstraintLayout, so the layout's top element must be one.
        this.binding = LayoutBinding(view as ConstraintLayout, defaultOKButton, deleteButton, closeViewerButton, toolbarBinding, webView)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }
}
