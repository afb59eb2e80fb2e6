/*
 * Shows a page in a full-screen dialog WebView with JavaScript bridges, and forwards the page's
 * WebAppCallbacks requests to the host InAppWebActivity. A token refresh makes a round trip: the
 * page calls AuthenticationBridge, which launches BearerTokenCollector in the view model's scope.
 * When a RefreshTokenAction reaches onAction, the new token is passed to window.onGetAuthToken.
 * Geolocation prompts go through a single GeolocationWebChromeClient, and permission results
 * delivered to this fragment are forwarded to it.
 */
package app.webapp

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.DateStringUtils
import app.KycWebBridge
import app.analytics6.AnalyticsBridge
import app.analytics.AnalyticsTracker
import app.core.NavigationAction
import app.coroutines2.BaseDialogFragment2
import viewbinding.viewBinding
import app.webbridge.AuthenticationBridge
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.webbridge.WebLogBridge
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.payment.RequestCheckOutParams
import com.galvara.core.model.privilege.param.PrivilegeLaunchingParam
import com.galvara.webapp.R
import com.galvara.webapp.databinding.DialogFullPageWebViewBinding
import com.galvara.webapp.ui.InAppWebActivity
import com.galvara.webapp.utils.DefaultWebViewClient
import com.galvara.webapp.utils.WebAppCallbacks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewDialogFragment(
    val url: String = "",
    activity: InAppWebActivity? = null,
    val onCreated: () -> Unit = {}
) : BaseDialogFragment2(R.layout.dialog_full_page_web_view),
    WebAppCallbacks {
    val title: String = ""

    /** Re-created with no arguments (a rotation or a restore), the dialog answers to the screen it is shown over. */
    @get:JvmName("webActivity")
    private val activity: InAppWebActivity by lazy { activity ?: requireActivity() as InAppWebActivity }

    // Both renamed getters avoid JVM clashes: a plain viewModel getter would collide with the
    // getViewModel() override, and an activity getter would collide with Fragment.getActivity().
    @get:JvmName("viewModelDelegate")
    private val viewModel: RefreshTokenViewModel by viewModel()

    override fun getViewModel() = viewModel
    private val analytics by inject<AnalyticsTracker>()

    val binding: DialogFullPageWebViewBinding by viewBinding(DialogFullPageWebViewBinding::bind)
    // Held as a field, so permission results forwarded in onRequestPermissionsResult reach the
    // same instance that stored the waiting prompt.
    private val geolocationClient = GeolocationWebChromeClient(this)

    override fun onAction(action: NavigationAction) {
        // Other actions are ignored. The token is placed between single quotes, e.g. abc becomes
        // javascript:window.onGetAuthToken('abc').
        if (action is RefreshTokenAction) {
            binding.webView.loadUrl("javascript:window.onGetAuthToken('${action.newBearerToken}')")
        }
    }

    override fun setupObservers() {
        // The toolbar icon closes the whole host activity, not only this dialog.
        binding.toolbar.setOnIconButtonListener {
            activity.finishActivity()
        }

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                // The check runs on the decoded URL, so an encoded address still matches. The
                // whole user agent string is replaced, not appended to.
                val decodeUrl = DateStringUtils.urlDecode(this@WebViewDialogFragment.url)
                if (decodeUrl.contains("uppass")) {
                    userAgentString = "Chrome/124.0.6367.113 Mobile"
                }
            }
            // Each name becomes a global object on the page's window. The bridges are added before
            // the load below because added interfaces take effect on the next page load.
            addJavascriptInterface(AnalyticsBridge(requireContext(), analytics), "AnalyticsBridge")
            addJavascriptInterface(KycWebBridge { dismiss() }, "KYCBridge")
            // Bridge calls arrive on a WebView background thread; launching in viewModelScope
            // moves the collection into the view model's scope and ties it to that lifetime.
            addJavascriptInterface(
                AuthenticationBridge { viewModel.viewModelScope.launch { BearerTokenCollector(viewModel)() } },
                "AuthenticationBridge"
            )
            addJavascriptInterface(WebLogBridge(), "CrashReporterBridge")
            // This WebView gets only the geolocation client, so file chooser and camera requests
            // get WebChromeClient's default handling.
            webChromeClient = geolocationClient
            webViewClient = DefaultWebViewClient(this@WebViewDialogFragment)
        }
        binding.textview.text = title
        // The same decoded URL is used by the user agent check above.
        binding.webView.loadUrl(DateStringUtils.urlDecode(url))
    }

    // These overrides pass each WebAppCallbacks request straight to the host activity.
    override fun scanGarraNorQr(callback: String?) = activity.scanGarraNorQr(callback)

    override fun checkoutFollowUp(params: RequestCheckOutParams) = activity.checkoutFollowUp(params)

    override fun requestAddAddress(callback: String, fallback: String) =
        activity.requestAddAddress(callback, fallback)

    override fun openNsho() = activity.openNsho()

    override fun openBanner(bannerId: Int) = activity.openBanner(bannerId)

    override fun openDoctorProfile(doctorUSID: String) = activity.openDoctorProfile(doctorUSID)

    override fun requestAuthentication(callback: String, fallback: String) = activity.requestAuthentication(callback, fallback)

    override fun dialPhoneNumber(phoneNumber: String) = activity.dialPhoneNumber(phoneNumber)

    override fun navigateToPage(page: DefaultWebViewClient.WebPage) =
        activity.navigateToPage(page)

    override fun exitWebView(hasConfirmDialog: Boolean) {
        if (hasConfirmDialog) {
            // A positive click dismisses; a negative click leaves the dialog showing.
            displayConfirmationDialog(
                title = R.string.online_text_loading,
                description = null,
                primaryText = R.string.common_button_cancel,
                secondaryText = R.string.common_button_ok,
                onPositiveClick = { dismiss() },
                onNegativeClick = { }
            )
        } else dismiss()
    }

    override fun viewPdf(url: String) = activity.viewPdf(url)

    override fun launchPrivilege(param: PrivilegeLaunchingParam) =
        activity.launchPrivilege(param)

    override fun openArticle(articleId: String) {
        activity.openArticle(articleId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog window is made transparent and stretched to full width and height; when no
        // dialog exists, both calls are skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so that a geolocation prompt waiting on request code 112 gets its answer;
        // other codes are ignored there.
        geolocationClient.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun openDoctorSearch(keyword: String) = activity.openDoctorSearch(keyword)
    // Same call as the toolbar icon: it ends the host activity.
    override fun finishActivity() = activity.finishActivity()
    override fun openRegistrationLanding() = activity.openRegistrationLanding()
    override fun showUseEKYCModal() = activity.showUseEKYCModal()
    override fun openSupport() = activity.openSupport()
    override fun checkoutOrder(params: RequestCheckOutParams) = activity.checkoutOrder(params)
    override fun openWebView(url: String, isAuthenticationRequired: Boolean) =
        activity.openWebView(url, isAuthenticationRequired)

    override fun showAllMenu() = activity.showAllMenu()
    override fun openExternalWeb(url: String) = activity.openExternalWeb(url)

    override fun showConsultation(preConsultationModel: PreConsultationModel) =
        activity.showConsultation(preConsultationModel)

}
