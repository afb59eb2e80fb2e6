/*
 * Hosts a WebView that loads a deep link from the launching intent and turns requests from the
 * page into native actions. onIntentExtras stores the URL, title and toolbar flag in the view
 * model. onPreObserve then sets up the toolbar, permission launcher, WebView settings, JavaScript
 * bridges and clients, and loads the URL. DefaultWebViewClient sends recognized URLs back through
 * the WebAppCallbacks methods here, and most of those set a numeric result code, add extras and
 * finish so the caller does the navigation. Token replies reach the page through onAction, and QR
 * scans and file choices return through activity result callbacks.
 */
package com.galvara.webapp.ui

import timber.log.Timber
import app.analytics6.AnalyticsBridge
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import app.coroutines2.BaseActivity
import app.webbridge.AuthenticationBridge
import app.webbridge.WebLogBridge
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.Result
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.RequestCheckOutParams
import com.galvara.core.model.payment.RequestCheckOutType
import com.galvara.core.model.privilege.param.PrivilegeLaunchingParam
import com.galvara.foundation.R
import com.galvara.foundation.ui.DecodeResultListener
import com.galvara.foundation.ui.InAppQRCodeScanner
import com.galvara.webapp.utils.DefaultWebViewClient
import com.galvara.webapp.utils.DefaultWebViewClient.WebPage
import com.galvara.webapp.utils.WebAppCallbacks
import com.galvara.webapp.databinding.InAppWebBinding
import extensions.appendQueryParameterIfAbsent
import app.DateStringUtils
import app.KycWebBridge
import app.core.NavigationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionRequester
import app.webapp.CloseEvent
import app.webapp.RefreshTokenCallback
import app.webapp.UserSessionViewModel
import app.webapp.WebEvent
import app.webapp.WebViewDialogFragment
import java.net.URLEncoder
import org.json.JSONObject

class InAppWebActivity : BaseActivity(), WebAppCallbacks {

    private val viewModel: UserSessionViewModel by viewModel()

    override fun provideViewModel() = viewModel

    private val binding: InAppWebBinding by lazy(LazyThreadSafetyMode.NONE) { InAppWebBinding.inflate(layoutInflater) }
    private val analytics: AnalyticsTracker by inject()
    private val configurationManager: ConfigurationManager by inject()
    /**
     * Holds the WebView's pending file chooser callback from onShowFileChooser until
     * onActivityResult delivers the chosen files for request code 100.
     */
    internal var uploadCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Its launcher is assigned in onPreObserve, where the result of each permission request is
     * forwarded to onPermissionResult.
     */
    internal val permissionHelper: PermissionRequester = PermissionRequester()

    override fun createContentView(): View = binding.rootView

    /**
     * Answers the page's token request: RefreshTokenCallback hands the new bearer token to
     * window.onGetAuthToken, CloseEvent hands it undefined, and WebEvent is ignored.
     */
    override fun onAction(action: NavigationAction) {
        when (action) {
            is RefreshTokenCallback -> {
                val js = "javascript:window.onGetAuthToken('${action.newBearerToken}')"
                binding.webView.loadUrl(js)
            }
            CloseEvent.INSTANCE -> {
                val js = "javascript:window.onGetAuthToken(undefined)"
                binding.webView.loadUrl(js)
            }
            is WebEvent -> Unit
        }
    }

    override fun onIntentExtras(bundle: Bundle) {
        val deepLink = bundle.getString("url-extra", "").replace("~language~", getCurrentLocale().toString())
        viewModel.deepLinkUri = Uri.parse(deepLink)
            .appendQueryParameterIfAbsent("platform", "Android-mobile")
            .appendQueryParameterIfAbsent(
                "guest-uuid",
                viewModel.getLocalIdUseCase.execute().successOr("")
            )
        viewModel.pageTitle = bundle.getString("title-extra", "")
        // The toolbar is shown when the extra is absent.
        viewModel.isToolbarEnabled = bundle.getBoolean("is-enable-toolbar-extra", true)
    }

    /**
     * Reads deepLinkUri, pageTitle and isToolbarEnabled, so onIntentExtras must have stored them
     * before this runs.
     */
    override fun onPreObserve() {
        when (viewModel.isToolbarEnabled) {
            true -> binding.toolbarContainer.visibility = View.VISIBLE
            else -> binding.toolbarContainer.visibility = View.GONE
        }

        binding.navigationBar.setOnIconButtonListener { finish() }

        // permission requester
        permissionHelper.launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            permissionHelper.onPermissionResult(granted)
        }

        // webview settings
        binding.webView.apply {
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
                // Matches "uppass" anywhere in the deep link, query included; other links keep the
                // WebView's default user agent.
                if (viewModel.deepLinkUri.toString().contains("uppass")) {
                    userAgentString = "Chrome/124.0.6367.113 Mobile"
                }
            }
            // Each bridge is reachable from page JavaScript under the given name, for example
            // window.KYCBridge, which ends the activity with result 102 through showUseEKYCModal.
            addJavascriptInterface(AnalyticsBridge(this@InAppWebActivity, analytics), "AnalyticsBridge")
            addJavascriptInterface(KycWebBridge { showUseEKYCModal() }, "KYCBridge")
            addJavascriptInterface(
                AuthenticationBridge {
                    // With no bearer token, CloseEvent goes to the view model and onAction then
                    // answers the page with undefined; otherwise the view model is asked to
                    // refresh the token.
                    if (viewModel.hasNoBearerToken()) viewModel.dispatchAction(CloseEvent.INSTANCE)
                    else viewModel.refreshBearerToken()
                },
                "AuthenticationBridge"
            )
            addJavascriptInterface(WebLogBridge(), "CrashReporterBridge")
            // Routes recognized navigation URLs back to the WebAppCallbacks methods of this
            // activity.
            webViewClient = DefaultWebViewClient(callback = this@InAppWebActivity)
            webChromeClient = object : WebChromeClient() {

                override fun onShowFileChooser(
                    webView: WebView?,
                    callback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams
                ): Boolean {
                    // Returning true tells the WebView the chooser is handled and the stored
                    // callback will receive the result.
                    uploadCallback = callback
                    // the result is delivered to onActivityResult with request code 100
                    startActivityForResult(fileChooserParams.createIntent(), 100)
                    return true
                }
            }
        }

        binding.titleText.text = viewModel.pageTitle
        Timber.d("[WebView] surfing: ${viewModel.deepLinkUri}")
        binding.webView.loadUrl(viewModel.deepLinkUri.toString())
    }

    override fun scanGarraNorQr(callback: String?) {
        // A null callback is passed to the scanner as an empty string.
        val intent = Intent(this, InAppQRCodeScanner::class.java).apply { putExtra("extra-scan-callback", callback ?: "") }
        scanQRResult.launch(intent)
    }

    /**
     * Ends the activity with result 203 and a FollowUp payload typed FOLLOW_UP_SELF_PAY, carrying
     * the order reference and doctor image URL.
     */
    override fun checkoutFollowUp(params: RequestCheckOutParams) {
        // checkout follow up self pay
        val intent = Intent().putExtra(
            "launch-payment-followup-payload",
            CheckOutPayload.FollowUp(
                params.orderRef,
                RequestCheckOutType.FOLLOW_UP_SELF_PAY,
                params.doctorImageUrl
            )
        )
        setResult(203, intent)
        finish()
    }

    override fun openWebView(url: String, isAuthenticationRequired: Boolean) {
        when (isAuthenticationRequired) {
            true -> if (viewModel.hasNoBearerToken()) {
                displayAuthenticationRequiredDialog { openRegistrationLanding() }
            } else {
                val concatUrl = buildString {
                    append(url)
                    append(
                        if (!url.contains("?")) {
                            "?t=${viewModel.getBearerToken()}"
                        } else {
                            if (url.endsWith("?")) {
                                "t=${viewModel.getBearerToken()}"
                            } else if (url.endsWith("&")) {
                                "t=${viewModel.getBearerToken()}"
                            } else {
                                "&t=${viewModel.getBearerToken()}"
                            }
                        }
                    )
                    append("&platform=Android-mobile")
                    append("&language=${getCurrentLocale().language}")
                }
                WebViewDialogFragment(concatUrl, this) { binding.webView.reload() }.show(
                    supportFragmentManager.beginTransaction(),
                    "INTERNAL_AUTH_WEBVIEW_${concatUrl}",
                )
            }
            else -> WebViewDialogFragment(url, this) { binding.webView.reload() }.show(
                supportFragmentManager.beginTransaction(),
                "INTERNAL_WEBVIEW_${url}",
            )
        }
    }

    /**
     * The caller receives result 111 with the page's callback and fallback strings.
     */
    override fun requestAddAddress(callback: String, fallback: String) {
        val intent = Intent().apply {
            putExtra("request-add-address-callback", callback)
            putExtra("request-add-address-fallback", fallback)
        }
        setResult(111, intent)
        finish()
    }

    /**
     * The caller receives result 410 with the page's callback and fallback strings.
     */
    override fun requestAuthentication(callback: String, fallback: String) {
        val intent = Intent().apply {
            putExtra("request-authentication-callback", callback)
            putExtra("request-authentication-fallback", fallback)
        }
        setResult(410, intent)
        finish()
    }

    override fun openRegistrationLanding() {
        setResult(403)
        finish()
    }

    override fun finishActivity() {
        finish()
    }

    override fun openSupport() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://line.example/support"))
        startActivity(intent)
    }

    /**
     * The caller receives result 103 with the doctor's usid.
     */
    override fun openDoctorProfile(usid: String) {

        val intent = Intent().apply {
            putExtra("launch-doctor-detail-usid", usid)
        }
        setResult(103, intent)
        finish()
    }

    /**
     * When the new back office flag is off, the request is only logged, and the activity stays
     * open with no result set.
     */
    override fun openArticle(articleId: String) {
        if (!configurationManager.isEnableNewBackOffice) {
            Timber.e("$articleId article is not supported")
            return
        }
        val intent = Intent().apply {
            putExtra("launch-article-id", articleId)
        }
        setResult(113, intent)
        finish()
    }

    /**
     * MY_ACTIVITY maps to result 202 and MEET_DOCTOR to 105, and both finish the activity.
     */
    override fun navigateToPage(page: WebPage) {
        when (page) {
            WebPage.MY_ACTIVITY -> setResult(202)
            WebPage.MEET_DOCTOR -> setResult(105)
        }
        finish()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     */
    override fun dialPhoneNumber(phoneNumber: String) {
        Intent(Intent.ACTION_DIAL)
            .apply { data = Uri.parse("tel:$phoneNumber") }
            .run(::startActivity)
    }

    override fun openExternalWeb(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun openNsho() {
        setResult(109)
        finish()
    }

    /**
     * The caller receives result 112 with the consultation model under launch-lobby-data.
     */
    override fun showConsultation(preConsultationModel: PreConsultationModel) {
        val intent = Intent().apply {
            putExtra("launch-lobby-data", preConsultationModel)
        }
        setResult(112, intent)
        finish()
    }

    override fun openBanner(id: Int) {
        val intent = Intent().apply {
            putExtra("launch-banner-id", id)
        }
        setResult(106, intent)
        finish()
    }

    /**
     * Offers a chooser of apps that can open the PDF URL, started in a new task.
     */
    override fun viewPdf(url: String) {
        val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(url), "application/pdf")
        }
        Intent.createChooser(pdfIntent, getString(R.string.mof_str_open_with))
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            .run(::startActivity)
    }

    /**
     * With a confirmation dialog, only the quit action sets result 200 and finishes; the empty
     * second lambda leaves the page open.
     */
    override fun exitWebView(hasConfirmDialog: Boolean) {
        if (hasConfirmDialog) {
            displayConfirmationDialog(
                R.string.mof_str_upload_generic_title,
                null,
                R.string.mof_str_pop_up_quit,
                R.string.mof_cta_quit,
                { setResult(200); finish() },
                {},
                ""
            )
        } else {
            setResult(200)
            finish()
        }
    }

    override fun launchPrivilege(param: PrivilegeLaunchingParam) {
        setResult(107, Intent().putExtra("launch-privilege-param", param))
        finish()
    }

    override fun openDoctorSearch(keyword: String) {
        val intent = Intent().apply {
            putExtra("launch-search-keyword", keyword)
        }
        setResult(104, intent)
        finish()
    }

    override fun showUseEKYCModal() {
        setResult(102)
        finish()
    }

    override fun showAllMenu() {
        setResult(108)
        finish()
    }

    /**
     * The caller receives result 201 with an Order payload that copies every checkout field the
     * page sent, including the fallback and callback targets.
     */
    override fun checkoutOrder(params: RequestCheckOutParams) {
        val intent = Intent().putExtra(
            "launch-payment-payload",
            CheckOutPayload.Order(
                params.businessUnit,
                params.businessCenter,
                params.checkOutType,
                params.orderRef,
                params.productType,
                params.fallback,
                params.callback,
                params.fallbackCancel,
                params.fallbackFail,
                params.isUnfallbackable
            )
        )
        setResult(201, intent)
        finish()
    }

    /**
     * The back key is consumed for both press and release, so the activity closes only through the
     * navigation bar icon or a page instruction.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (event.keyCode == KeyEvent.KEYCODE_BACK) {
            true -> true // ignore
            else -> super.dispatchKeyEvent(event)
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts. A
     * RESULT_OK without the fallback extra does nothing.
     */
    private val scanQRResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data
        when (it.resultCode) {
            RESULT_OK -> {
                val url = data?.getStringExtra("request-qr-scan-fallback") ?: return@registerForActivityResult
                val sb = StringBuilder(url)
                if (url.isNotEmpty() && !url.startsWith("https://")) {
                    sb.insert(0, "https://")
                }
                if (url.startsWith("https://ams") || sb.toString().startsWith("https://ams")) {
                    // JSONObject.quote wraps the URL in double quotes and escapes quotes and
                    // backslashes, so it arrives as one string literal in the script.
                    val js = "window.onProcess(${JSONObject.quote(url)})"
                    binding.webView.evaluateJavascript(js, null)
                } else {
                    binding.webView.loadUrl(sb.toString())
                }
            }
            // The scanner's code goes to the page: its callback address with the code.
            DecodeResultListener.SCAN_RESULT_CODE -> {
                val code = data?.getStringExtra("extra-scan-result").orEmpty()
                // URLEncoder turns "a b&c" into "a+b%26c", so the scanned code stays one query
                // value after "&code=".
                binding.webView.loadUrl(DateStringUtils.toCallbackUrl(data?.getStringExtra("extra-scan-callback")) + "&code=" + URLEncoder.encode(code, "utf-8"))
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 100 matches the launch in onShowFileChooser. parseResult gives null when
        // the chooser was cancelled, which tells the WebView that no file was picked.
        if (requestCode == 100) {
            uploadCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
