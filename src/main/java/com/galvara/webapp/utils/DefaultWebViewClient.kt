/*
 * Decides, for each navigation inside the WebView, whether the page loads it or the app handles
 * it. shouldOverrideUrlLoading sends tel: links to the dialer, Google Maps links to an external
 * viewer, and URLs accepted by Instruction.isInstruction to handleInstruction. handleInstruction
 * parses the URL with Instruction.fromUrl and calls the matching WebAppCallbacks method. Every
 * other URL falls through to the default WebViewClient behavior.
 */
package com.galvara.webapp.utils

import timber.log.Timber
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galvara.core.model.Instruction
import com.galvara.core.model.payment.RequestCheckOutType
import java.net.URL

class DefaultWebViewClient(private val callback: WebAppCallbacks) : WebViewClient() {

    private val mapUrlPrefixes = listOf(
        "https://maps.google.com/maps",
        "https://www.google.com/maps",
    )

    /**
     * InvalidParameters and Unknown are only logged, and because the caller still returns true,
     * the page stays where it is.
     */
    private fun handleInstruction(requestUrl: String) {
        when (val instruction = Instruction.fromUrl(url = URL(requestUrl))) {
            is Instruction.InvalidParameters -> Timber.e(instruction.exception.toString())
            is Instruction.ToAllMenu -> callback.showAllMenu()
            Instruction.ToRegistrationLanding -> callback.openRegistrationLanding()
            is Instruction.RequestAddAddress -> callback.requestAddAddress(
                instruction.callback,
                instruction.fallback
            )
            is Instruction.RequestAuthentication -> callback.requestAuthentication(
                instruction.callback,
                instruction.fallback
            )
            is Instruction.ToDoctorSearch -> callback.openDoctorSearch(instruction.searchInput.orEmpty())
            Instruction.ToMyActivity -> callback.navigateToPage(WebPage.MY_ACTIVITY)
            is Instruction.ToPrivilegeBinding -> callback.launchPrivilege(instruction.param)
            is Instruction.CheckoutOrder -> callback.checkoutOrder(instruction.requestCheckOutParams)
            is Instruction.Unknown -> Timber.e(instruction.exception.toString())
            is Instruction.ToArticle -> callback.openArticle(instruction.articleId)
            Instruction.ToMeetDoctor -> callback.navigateToPage(WebPage.MEET_DOCTOR)
            is Instruction.ToBanner -> callback.openBanner(instruction.bannerId)
            is Instruction.NSHO -> callback.openNsho()
            is Instruction.ToWebView -> callback.openWebView(
                instruction.url.toString(),
                false
            )
            is Instruction.ToDoctorProfile -> callback.openDoctorProfile(instruction.usid)
            Instruction.ToSupport -> callback.openSupport()
            is Instruction.ToAuthWebView -> callback.openWebView(
                instruction.url.toString(),
                true
            )
            is Instruction.ViewPdf -> callback.viewPdf(instruction.url.toString())
            is Instruction.ToExternalWeb -> callback.openExternalWeb(instruction.url.toString())
            is Instruction.ToLobby -> callback.showConsultation(instruction.preConsultationModel)
            is Instruction.CheckoutFollowUp -> if (
                instruction.requestCheckOutParams.checkOutType == RequestCheckOutType.FOLLOW_UP_SELF_PAY
            ) {
                callback.checkoutFollowUp(instruction.requestCheckOutParams)
            }
            is Instruction.ToExternalCall -> callback.dialPhoneNumber(instruction.phoneNumber)
            Instruction.VerifyEKYC -> callback.showUseEKYCModal()
            is Instruction.Exit -> callback.exitWebView(instruction.hasConfirmDialog)
            Instruction.CheckoutFollowUpAllChannel -> Unit
            is Instruction.ScanGarraNorQr -> callback.scanGarraNorQr(instruction.callback)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the string "null", which matches neither the tel: nor the map
        // checks.
        val url = request?.url.toString()
        // The tag applies only to the next log call, the line below.
        Timber.tag("WEBVIEW")
        Timber.d("loading: $url")
        // Returning true cancels the WebView's own load, so every handled branch keeps the current
        // page.
        return when {
            url.startsWith("tel:") -> {
                // Strips every "tel:" in the string, so "tel:123" dials "123".
                callback.dialPhoneNumber(url.replace("tel:", ""))
                true
            }
            mapUrlPrefixes.any { url.startsWith(it, ignoreCase = true) } -> {
                callback.openExternalWeb(url)
                true
            }
            Instruction.isInstruction(url) -> {
                handleInstruction(url)
                true
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * The two native pages that navigateToPage turns into result codes 202 and 105.
     */
    enum class WebPage {
        MY_ACTIVITY,
        MEET_DOCTOR,
    }
}
