/*
 * Shows a URL in a full-screen dialog WebView, exposes analytics, KYC, authentication and
 * crash-reporter bridges to the page, and passes every page action on to the InAppWebActivity it
 * sits over. initViews sets up the WebView, registers the bridges and both clients, and only then
 * loads the formatted URL. Before that, onCreateView makes the dialog window transparent and
 * full-size. The host is the activity given to the constructor or, after a re-creation, the
 * current activity. A RefreshTokenCallback that reaches handleAction sends the new bearer token
 * into the page through a JavaScript call.
 */
package app.binding

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsBridge
import app.analytics.AnalyticsSink
import app.arch.AuthEventMarker
import app.base.BaseDialogFragment2
import app.base.BaseViewModel
import app.bridge.AuthenticationBridge
import app.bridge.CrashReporterBridge
import util.setWindowBackgroundColor
import app.databinding.FullPageWebViewBinding
import app.dialog.DialogFactoryHolder
import app.listener.ClickHandler
import app.util.DateFormatter
import app.util.KycBridge
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.payment.RequestCheckOutParams
import com.galvara.core.model.privilege.param.PrivilegeLaunchingParam
import com.galvara.webapp.R
import com.galvara.webapp.ui.InAppWebActivity
import com.galvara.webapp.utils.DefaultWebViewClient
import com.galvara.webapp.utils.WebActionHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullPageWebDialogFragment(
    private val url: String = "",
    host: InAppWebActivity? = null,
    private val hostCallbacks: () -> Any = {},
) : BaseDialogFragment2(R.layout.full_page_web_view),
    WebActionHandler {
    companion object {
        private val dialogFactory = DialogFactoryHolder(8)
    }

    /** Re-created with no arguments (a rotation or a restore), the dialog answers to the screen it is shown over. */
    @get:JvmName("webHost")
    private val host: InAppWebActivity by lazy { host ?: requireActivity() as InAppWebActivity }

    private val pendingTitle = ""
    private val binding: FullPageWebViewBinding by viewbinding.bindViewBinding(this, FullPageWebViewBinder)

    // <editor-fold defaultstate="collapsed" desc="View Model">
    private val refreshTokenViewModel: RefreshTokenViewModel by viewModel()

    // Resolved on first use, inside initViews, and handed to the AnalyticsBridge so page analytics
    // calls reach this sink.
    private val consultationFeatureFlag by lazy<AnalyticsSink> {
        com.bumptech.glide.d.e(this).get(null, null, AnalyticsSink::class)
    }
    override fun getViewModel(): BaseViewModel {
        return refreshTokenViewModel
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Lifecycle">
    override fun initViews() {
        with(binding) {
            closeButton.setOnIconButtonListener {
                dismiss()
            }
            with(webView) {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }

                // The check runs on the same formatted string that is loaded at the end of
                // initViews. The user agent has to be replaced before that load, so a URL
                // containing "uppass" is already requested with the fixed mobile Chrome agent.
                if (DateFormatter.format(this@FullPageWebDialogFragment.url).contains("uppass")) {
                    webView.settings.run {
                        userAgentString = "Chrome/124.0.6367.113 Mobile"
                    }
                }
                // WebView shows injected objects to the next page it loads, so all four bridges
                // are added before loadUrl. Each quoted name is the global the page's scripts
                // call.
                addJavascriptInterface(
                    AnalyticsBridge(
                        requireContext(),
                        consultationFeatureFlag,
                    ),
                    "AnalyticsBridge",
                )
                // The KYC and authentication bridges get method references, so a call from the
                // page closes the host with code 109 or 102.
                addJavascriptInterface(
                    KycBridge(::closeWithCode109),
                    "KYCBridge",
                )
                addJavascriptInterface(
                    AuthenticationBridge(::closeWithCode102),
                    "AuthenticationBridge",
                )
                addJavascriptInterface(
                    CrashReporterBridge(),
                    "CrashReporterBridge",
                )

                webChromeClient = EmitterTaskListener()
                // Gets this fragment as its WebActionHandler; every handler method below forwards
                // to host.
                webViewClient = DefaultWebViewClient(this@FullPageWebDialogFragment)
            }
            titleView.text = pendingTitle
            webView.loadUrl(DateFormatter.format(url))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The window styling runs before super builds the view; with no dialog attached, both
        // calls are skipped.
        dialog?.window?.let {
            setWindowBackgroundColor(it, Color.TRANSPARENT)
        }
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="RefreshTokenViewModel">
    override fun handleAction(action: AuthEventMarker) {
        // Only RefreshTokenCallback is acted on, and other actions are ignored. A token "abc"
        // loads javascript:window.onGetAuthToken('abc') into the current page.
        when (action) {
            is RefreshTokenCallback -> {
                binding.webView.loadUrl("javascript:window.onGetAuthToken('${action.newBearerToken}')")
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="WebActionHandler">
    override fun handleConfirmResult(closeWebPage: Boolean) {
        // With true, a close-confirmation dialog appears, and its confirm callback passes the
        // chosen code to host.closeWithCode. With false, only this dialog is dismissed and the
        // host stays open.
        if (closeWebPage) {
            BaseDialogFragment2.showConfirmationDialog(
                this@FullPageWebDialogFragment,
                com.galvara.core.R.string.alert_dialog_close_web_title,
                null,
                com.galvara.core.R.string.common_confirm,
                com.galvara.core.R.string.common_cancel,
                { code -> host.closeWithCode(code) },
                ClickHandler(1),
            )
        } else {
            dismiss()
        }
    }

    // This and each method below hand their arguments unchanged to host, so results from the page
    // leave through the InAppWebActivity, not through this dialog.
    override fun handlePageResult(page: DefaultWebViewClient.NavTarget) {
        host.handlePageResult(page)
    }

    override fun closeWithCode(code: Int) {
        host.closeWithCode(code)
    }

    override fun openPdf(url: String?) {
        host.openPdf(url)
    }

    override fun openExternalUrl(url: String?) {
        host.openExternalUrl(url)
    }

    override fun openQrScanner(fragmentId: String?) {
        host.openQrScanner(fragmentId)
    }

    override fun openLineAddFriend() {
        host.openLineAddFriend()
    }

    override fun launchWebView(url: String?, closeWebPage: Boolean) {
        host.launchWebView(url, closeWebPage)
    }

    override fun returnSearchKeyword(keyword: String?) {
        host.returnSearchKeyword(keyword)
    }

    override fun returnAddressResult(address: String?, addressId: String?) {
        host.returnAddressResult(address, addressId)
    }

    override fun returnAuthenticationResult(key: String?, value: String?) {
        host.returnAuthenticationResult(key, value)
    }

    override fun returnOrderPayment(requestCheckOutParams: RequestCheckOutParams) {
        host.returnOrderPayment(requestCheckOutParams)
    }

    override fun returnLobbyData(preConsultationModel: PreConsultationModel) {
        host.returnLobbyData(preConsultationModel)
    }

    override fun returnFollowUpPayment(requestCheckOutParams: RequestCheckOutParams) {
        host.returnFollowUpPayment(requestCheckOutParams)
    }

    override fun returnFitUrl(url: String?) {
        host.returnFitUrl(url)
    }

    override fun returnDoctorDetail(doctorUSID: String) {
        host.returnDoctorDetail(doctorUSID)
    }

    override fun returnPrivilegeParam(privilegeLaunchingParam: PrivilegeLaunchingParam?) {
        host.returnPrivilegeParam(privilegeLaunchingParam)
    }

    override fun closeWithCode102() {
        host.closeWithCode102()
    }

    override fun closeWithCode108() {
        host.closeWithCode108()
    }

    override fun closeWithCode109() {
        host.closeWithCode109()
    }

    override fun closeWithCode403() {
        host.closeWithCode403()
    }
    // </editor-fold>
}
