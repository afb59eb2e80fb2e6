/*
 * Dialog that shows a list of PDF URLs one page at a time, where each entry of pdfUrls counts as
 * one page. initViews either wires the back and forward buttons around showPage or, for an empty
 * list, shows the empty-state view and hides the renderer. showPage points the renderer at the
 * current URL with matching headers and falls back to the view model's download when rendering
 * fails. Error and loading updates from that download reach the host activity through
 * DialogObserver.
 */
package app.pdfviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.ButtonBarBinding
import app.binding3.PdfViewerLayoutBinding
import app.main.BaseDialogFragment
import app.login.pin.PdfDownloadViewModel
import app.PreferenceStore
import com.rajat.pdfviewer.HeaderData
import com.rajat.pdfviewer.PdfRendererView
import com.weldalia.elrotra.R
import com.weldalia.elrotra.view.custom.TrueHealthButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class PdfViewerFragment : BaseDialogFragment()
{

    /**
     * lateinit, so it is set only in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PdfViewerLayoutBinding

    /**
     * Set by the caller before initViews runs, because initViews reads title into the toolbar
     * text.
     */
    var title: String? = null
    private var loading = false
    var pdfUrls = mutableListOf<String>()
    /**
     * 1-based page number: showPage reads pdfUrls[pageIndex - 1], so the value must stay within
     * 1..pdfUrls.size.
     */
    private var pageIndex: Int = 1

    private val viewModel: PdfDownloadViewModel by viewModel()

    override fun loadData() {
        // downloadResult values go to kind 0, shown as an error dialog with the value cast to
        // String; downloadStatus values are Booleans that show or hide loading.
        viewModel.downloadResult.observe(viewLifecycleOwner, DialogObserver(this, 0)::invoke)

        viewModel.downloadStatus.observe(viewLifecycleOwner, DialogObserver(this, 1)::invoke)
    }

    override fun initViews() {
        ((binding.viewState as ButtonBarBinding).secondaryView as AppCompatTextView).text = title
        (binding.viewState as ButtonBarBinding).firstView.setOnClickListener {
            dismiss()
        }
        // The buttons are wired only when there is a page to show, and showPage hides them at the
        // edges so pageIndex stays in range.
        if (pdfUrls.size > 0) {
            showPage()
            binding.secondView.setOnClickListener {
                pageIndex -= 1
                showPage()
            }
            binding.firstView.setOnClickListener {
                pageIndex += 1
                showPage()
            }
        } else {
            binding.fourthView.visibility = View.VISIBLE
            binding.thirdView.visibility = View.GONE
            binding.sixthView.visibility = View.GONE
        }
    }

    private fun showPage() {
        // Example: with 3 URLs and pageIndex 2, this loads pdfUrls[1].
        val url = pdfUrls[pageIndex - 1]
        loading = false
        (binding.sixthView as PdfRendererView).statusListener = object : PdfRendererView.StatusCallBack {

            override fun onError(error: Throwable) {
                // loading is cleared in showPage, so a render error for this URL falls back to
                // downloading it as a .pdf file.
                if (!loading)
                    viewModel.downloadFile(url, ".pdf")
            }

            override fun onPdfLoadSuccess(absolutePath: String) {}
        }

        // Cloud Storage links are requested without the Authorization header
        val headers = if (url.contains("storage.googleapis.com"))
            HeaderData(emptyMap())
        else
            HeaderData(mapOf("Authorization" to "Bearer ${PreferenceStore.getAccessToken()}"))
        (binding.sixthView as PdfRendererView).initWithUrl(backend.BackendRedirectInterceptor.redirect(url), headers, lifecycleScope, lifecycle)
        (binding.fifthView as AppCompatTextView).text = "${getString(R.string.elrotra_pin_page, pageIndex.toString())} ${getString(R.string.elrotra_total_pages, pdfUrls.size.toString())}"
        // Both arrows are reset to visible before the edge ones are hidden. With 3 pages, page 1
        // hides secondView (back) and page 3 hides firstView (forward); with a single page, both
        // are hidden.
        binding.secondView.visibility = View.VISIBLE
        binding.firstView.visibility = View.VISIBLE
        if (pageIndex == 1)
            binding.secondView.visibility = View.GONE
        if (pageIndex == pdfUrls.size)
            binding.firstView.visibility = View.GONE
    }

    /**
     * Each required child is looked up by ID, and an absent one aborts with a NullPointerException
     * naming its resource. Some lookups are only checked, not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = layoutInflater.inflate(R.layout.pdf_viewer_layout, container,false)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        ViewBindings.findChildViewById<TrueHealthButton>(rootView, R.id.primaryButton) ?: missingView(R.id.primaryButton)
        val nextButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.primaryButton_0140)
            ?: missingView(R.id.primaryButton_0140)
        ViewBindings.findChildViewById<TrueHealthButton>(rootView, R.id.secondaryButton) ?: missingView(R.id.secondaryButton)
        val previousButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.pdf_previous_button)
            ?: missingView(R.id.pdf_previous_button)
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.pdf_content)
            ?: missingView(R.id.pdf_content)
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.pdf_page_bar) ?: missingView(R.id.pdf_page_bar)
        val pdfView = ViewBindings.findChildViewById<PdfRendererView>(rootView, R.id.pdf_renderer)
            ?: missingView(R.id.pdf_renderer)
        val viewStateView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar_072c)
            ?: missingView(R.id.toolbar_072c)
        // The toolbar view gets its own ButtonBarBinding, which initViews uses for the title and
        // the close action.
        val viewState = ButtonBarBinding.bind(viewStateView)
        val firstText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.fifthText)
            ?: missingView(R.id.fifthText)
        val secondText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.pdf_no_file_text)
            ?: missingView(R.id.pdf_no_file_text)

        binding = PdfViewerLayoutBinding(rootView as ConstraintLayout, nextButton, previousButton,
            contentLayout, pdfView, viewState, firstText, secondText)
        return binding.root
    }
}
