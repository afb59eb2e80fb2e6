/*
 * Shows a dialog that pages through document page URLs one at a time and mirrors the view model's
 * loading and error state onto the host activity. The caller sets title and pageUrls before
 * bindViews runs, because bindViews reads them once. currentPage is 1-based and drives both the
 * URL index and which navigation buttons are visible. binding must be assigned by onCreateView
 * before bindViews or showCurrentPage use it, or the lateinit access throws. The host activity
 * must be a BaseActivity, since both observers cast to it.
 */
@file:OptIn(KoinInternalApi::class)

package pdfviewer



import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.auth.AuthTokenProvider
import app.net.RequestHeaders
import app.ui.events.StoreOwnerProducer
import app.ui.events.ViewModelFactoryProducer
import app.ui.layout.LayoutBinding
import app.viewmodel.PdfViewModel
import com.weldalia.elrotra.R
import app.coroutines2.BaseActivity
import app.dispatch.BaseDialogFragment

class PdfViewerFragment : BaseDialogFragment() {

    var title: String? = null
    /**
     * Resolved lazily with the fragment's Koin scope, so the view model is only created when
     * setupListeners first reads it.
     */
    private val viewModel: PdfViewModel by run {
        val ownerProducer = StoreOwnerProducer(this, 6)
        val scope = this.getKoinScope()
        createViewModelLazy(
            PdfViewModel::class,
            StoreOwnerProducer(ownerProducer, 7),
            factoryProducer = ViewModelFactoryProducer(5, ownerProducer, scope)
        )
    }
    /**
     * Empty by default, in which case bindViews shows the fallback views instead of a page.
     */
    var pageUrls: List<String> = ArrayList()
    /**
     * 1-based, so with three URLs page 3 reads pageUrls[2].
     */
    private var currentPage: Int = 1

    private lateinit var binding: LayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = LayoutBinding.inflate(layoutInflater, container, false).apply {
        binding = this
    }.root

    override fun setupListeners() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            (activity as BaseActivity).showErrorDialog(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { it1 ->
            val activity = activity
            val baseActivity = activity as BaseActivity
            val loading = it1
            // loadingDialog is nullable, so when the activity has none, loading changes are
            // ignored.
            if (loading) baseActivity.loadingDialog?.show() else baseActivity.loadingDialog?.dismiss()
        }
    }

    override fun bindViews() {
        binding.header.apply {
            textView.text = title
            secondaryView.setOnClickListener {
                this@PdfViewerFragment.dismiss()
            }
        }

        // Listeners are wired only when pages exist, because showCurrentPage would index into an
        // empty list.
        if (pageUrls.size > 0) {
            showCurrentPage()
            binding.icon.setOnClickListener { // Prev Button
                // There is no bounds check here; the button cannot drop below page 1 only because
                // showCurrentPage hides it on the first page.
                currentPage--
                showCurrentPage()
            }

            binding.nextButton.setOnClickListener { // Next Button
                currentPage++
                showCurrentPage()
            }
        } else {
            binding.button.visibility = View.VISIBLE
            binding.title.visibility = View.GONE
            binding.subtitle.visibility = View.GONE
        }
    }

    private fun showCurrentPage() {
        // The token is read on every page change, so each load uses whatever token is current at
        // that moment.
        binding.subtitle.initWithUrl(
            pageUrls[currentPage - 1],
            RequestHeaders(
                mapOf(
                    "Authorization" to "Bearer ${AuthTokenProvider.getToken()}",
                )
            ),
            lifecycleScope,
            lifecycle
        )
        // Update Page Number
        binding.input.text = "${getString(R.string.page, currentPage.toString())} ${getString(R.string.of, pageUrls.size.toString())}"
        // Update Nav Button Visibility
        binding.icon.visibility = View.VISIBLE
        binding.nextButton.visibility = View.VISIBLE
        // With one page, both buttons end up hidden; with three pages, page 2 keeps both visible.
        if (currentPage == 1) {
            binding.icon.visibility = View.GONE
        }
        if (currentPage == pageUrls.size) {
            binding.nextButton.visibility = View.GONE
        }
    }
}
