/*
 * Hosts the TrueMoney authorization page in a full-screen WebView dialog and reports back when the
 * page reaches the finish address. The fragment's nav arguments go to its view model, which
 * supplies the URL to load. When a navigation hits a URL containing the finish marker, a result is
 * set under PaymentTrueMoneyFragment.PAYMENT_AUTH_REQUEST_KEY and the sheet pops itself. That
 * makes the waiting dialog call checkPayment.
 */
package com.galvara.payment.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseBottomSheetDialog
import app.coroutines2.BaseViewModel
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentTrueMoneyFullSheetBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.checkout.PaymentTrueMoneyFullSheetFragmentArgs
import app.payment.checkout.PaymentTrueMoneyFullSheetViewModel
import app.util.CommonUtils

class PaymentTrueMoneyFullSheetFragment : BaseBottomSheetDialog() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPaymentTrueMoneyFullSheetBinding

    val navArgs by navArgs<PaymentTrueMoneyFullSheetFragmentArgs>()

    private val viewModel: PaymentTrueMoneyFullSheetViewModel by viewModel {
        parametersOf(navArgs)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onSetupComplete() {
        // The page loads only when the view model emits a URL, so settings and the client from
        // onPreObserve are already in place.
        viewModel.authUrlLiveData.observe(viewLifecycleOwner) {
            binding.webView.loadUrl(it)
        }
    }

    override fun onPreObserve() {
        binding.webView.webViewClient = WebViewClient()

        // Scripts and DOM storage are enabled for every page this WebView loads, not only the
        // first one.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            // Newer Android versions (API 24 and up) call this overload for navigations. Returning
            // true stops the WebView from loading the finish page; returning false lets any other
            // page load as usual.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url.toString().let {
                    // This is a substring test, so the finish marker matches wherever it appears
                    // in the URL, query included.
                    if (it.contains(getString(R.string.url_payment_true_money_finish))) {
                        setFragmentResult(PaymentTrueMoneyFragment.PAYMENT_AUTH_REQUEST_KEY, bundleOf("bundle-true-money" to "bundle-true-money-response"))
                        // The result is set before popping, so the waiting dialog's listener
                        // receives it once that dialog is started again.
                        findNavController().popBackStack()
                        return true
                    }
                }

                return false
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    if (it.contains(getString(R.string.url_payment_true_money_finish))) {
                        setFragmentResult(PaymentTrueMoneyFragment.PAYMENT_AUTH_REQUEST_KEY, bundleOf("bundle-true-money" to "bundle-true-money-response"))
                        findNavController().popBackStack()
                        return true
                    }
                }

                return false
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // A plain Dialog is built here, giving a white, title-less window that the setLayout call
        // below stretches to full screen.
        val dialog = Dialog(requireContext())
        // Hide standard window title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)

        dialog.window?.apply {
            CommonUtils.setBackgroundColor(this, Color.WHITE)
        }

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentTrueMoneyFullSheetBinding.inflate(inflater, container, false)
        return binding.root
    }
}
