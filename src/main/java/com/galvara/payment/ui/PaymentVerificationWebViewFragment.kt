/*
 * Shows a payment verification page in a full-screen WebView dialog and watches its requests for
 * an exit signal. The view model, built from the nav arguments, supplies the URL to load and holds
 * exitLiveData. Requests to the callback.example host carrying action=EXIT post to exitLiveData,
 * and its observer hands the event to PaymentVerificationLambda. The back key is routed through
 * onPreSetup, which either asks for confirmation or pops the sheet at once, depending on
 * isEnableConfirmationDialog.
 */
package com.galvara.payment.ui

import app.payment.checkout.PaymentVerificationLambda
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseBottomSheetDialog
import app.coroutines2.BaseViewModel
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentVerificationWebViewBinding
import app.dialog2.ConfirmationDialogFragment
import app.listener.DialogButtonListener
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.checkout.PaymentVerificationViewModel
import app.payment.checkout.PaymentVerificationWebViewFragmentArgs
import app.util.CommonUtils

class PaymentVerificationWebViewFragment : BaseBottomSheetDialog() {

    /**
     * Assigned in onCreateView. The WebView setup and the observers read it, so they must run
     * after that.
     */
    lateinit var binding: FragmentPaymentVerificationWebViewBinding

    private val navArgs by navArgs<PaymentVerificationWebViewFragmentArgs>()

    private val viewModel: PaymentVerificationViewModel by viewModel {
        parametersOf(navArgs)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onSetupComplete() {
        viewModel.authUrlLiveData.observe(viewLifecycleOwner) {
            binding.webView.loadUrl(it)
        }

        // Triggered by the EXIT action seen in shouldInterceptRequest: the waiting screen checks the payment.
        viewModel.exitLiveData.observe(viewLifecycleOwner) { PaymentVerificationLambda(this, 1).invoke(it) }
    }

    /**
     * Runs on each back-key release. With confirmation enabled, the confirm button dismisses the
     * dialog and pops this sheet, and the cancel button only dismisses it. Otherwise the sheet
     * pops at once.
     */
    fun onPreSetup() {
        if (navArgs.isEnableConfirmationDialog) {
            val title: Int? = R.string.txt_challenge_exit_payment_title
            val message: Int? = R.string.txt_challenge_exit_payment_desc
            val tag = ""
            Logger.debug("displaying displayConfirmationDialog tag: $tag")
            // lateinit lets the listener below refer to the dialog before the constructor call
            // that creates it has returned.
            lateinit var dialog: ConfirmationDialogFragment
            dialog = ConfirmationDialogFragment(
                getString(title!!),
                getString(message!!),
                getString(R.string.txt_challenge_close_text),
                getString(R.string.txt_go_back),
                object : DialogButtonListener {
                    override fun onConfirmButtonClicked() {
                        dialog.dismiss()
                        findNavController().popBackStack()
                    }

                    override fun onCancelButtonClicked() = dialog.dismiss()
                }
            )
            dialog.show(requireFragmentManager().beginTransaction(), tag)
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onPreObserve() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {

            // WebView calls this off the main thread for every resource, not just page
            // navigations, which is why the event is sent with postValue rather than setValue.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                request?.url?.let { url ->
                    if (url.host == "callback.example") {
                        // The confirmation flag is parsed, but both values are handled the same way.
                        when (url.getQueryParameter("confirmationDialog").toBoolean()) {
                            true -> {}
                            false -> {}
                        }
                        // Any other action value, or none, is ignored. Several EXIT posts made
                        // before the main thread handles them can be merged into one by LiveData.
                        when (url.getQueryParameter("action")) {
                            "EXIT" -> viewModel.exitLiveData.postValue(Unit)
                        }
                    }
                }

                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val dialog = Dialog(requireContext())
        // Hide standard window title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        // Back on the full-screen sheet goes through onPreSetup (confirm first when asked to).
        dialog.setOnKeyListener { _, keyCode, event ->
            (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_UP).also { if (it) onPreSetup() }
        }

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
        binding = FragmentPaymentVerificationWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }
}
