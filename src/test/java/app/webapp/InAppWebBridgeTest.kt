/*
 * Builds InAppWebActivity with Robolectric after starting the program against BackendServer and
 * initialising the Facebook SDK. It then feeds links to the web view's client through follow, as
 * if the page had navigated. Each action in a link's query is checked by its effect. SCAN_QR_CODE
 * starts InAppQRCodeScanner and loads the callback with the code, PAYMENT and EXIT finish the
 * activity with result codes 201 and 200, and NEW_INTERNAL_WEB opens a WebViewDialogFragment. The
 * last two tests drive that dialog's geolocation prompt and a screen recreation.
 */
package app.webapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.PreferenceStore
import backend.BackendServer
import com.budiyev.android.codescanner.CodeScannerView
import com.facebook.FacebookSdk
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.foundation.ui.InAppQRCodeScanner
import com.galvara.webapp.ui.InAppWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ProgramTest
import testing.untilOnMain

/**
 * What a web service's page asks of the app through its links: a QR code scanned by the code scanner goes back
 * to the page's callback, a checkout leaves with its order, a close ends the browser.
 */
class InAppWebBridgeTest : ProgramTest() {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thePageScansChecksOutAndCloses() {
        startProgram(BackendServer.fromSettings().start())
        // The SDK gets an id and a client token and is initialised before any InAppWebActivity is
        // built, as every test here does.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("tests")
        FacebookSdk.sdkInitialize(app)
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")

        val market = open()
        follow(market, "https://deeplink.example/?action=SCAN_QR_CODE&callback=https://health-market.example/scanned")
        val scan = shadowOf(market).nextStartedActivityForResult
        assertEquals(InAppQRCodeScanner::class.java.name, scan.intent.component?.className)
        // Camera permission is granted before the scanner activity is set up.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(InAppQRCodeScanner::class.java, scan.intent).setup().get()
        untilOnMain { views(scanner.window.decorView).filterIsInstance<CodeScannerView>().first().codeScanner != null }
        // The scanner is given the text SHELF 12 to decode, and the activity must then finish by
        // itself.
        views(scanner.window.decorView).filterIsInstance<CodeScannerView>().first().codeScanner!!.decode("SHELF 12")
        untilOnMain { scanner.isFinishing }
        shadowOf(market).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        // The code is appended to the callback as a query parameter, with its space form-encoded
        // as +, so SHELF 12 becomes code=SHELF+12.
        assertEquals("https://health-market.example/scanned?&code=SHELF+12", shadowOf(webView(market)).lastLoadedUrl)

        val checkout = open()
        follow(checkout, "https://deeplink.example/?action=PAYMENT&checkout-type=order&order-ref=HM-77&product-type=PHYSICAL" +
            "&callback=https%3A%2F%2Fhealth-market.example%2Fpaid&fallback-cancel=https%3A%2F%2Fhealth-market.example%2Fcart&fallback-fail=https%3A%2F%2Fhealth-market.example%2Fcart")
        assertTrue(checkout.isFinishing)
        assertEquals(201, shadowOf(checkout).resultCode)
        assertEquals("HM-77", shadowOf(checkout).resultIntent.getParcelableExtra<CheckOutPayload.Order>("launch-payment-payload")!!.orderId)

        val closing = open()
        follow(closing, "https://deeplink.example/?action=EXIT")
        assertTrue(closing.isFinishing)
        assertEquals(200, shadowOf(closing).resultCode)
    }

    @Test
    fun aPageInTheInnerBrowserGetsTheLocationOnceTheUserAllowsIt() {
        startProgram(BackendServer.fromSettings().start())
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("tests")
        FacebookSdk.sdkInitialize(app)
        val market = open()
        follow(market, "https://deeplink.example/?action=NEW_INTERNAL_WEB&url=https%3A%2F%2Fclinic-map.example%2F")
        // Idling the main looper lets the dialog's fragment transaction complete before the dialog
        // is looked up, and single also requires that exactly one exists.
        shadowOf(Looper.getMainLooper()).idle()
        val inner = market.supportFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().single()

        val answers = mutableListOf<String>()
        // The callback records the origin and the allow flag, so the assertion below can tell that
        // the prompt was answered once, with true.
        inner.binding.webView.webChromeClient!!.onGeolocationPermissionsShowPrompt("https://clinic-map.example") { origin, allow, _ -> answers += "$origin $allow" }
        val location = arrayOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app).grantPermissions(*location)
        // The grant is both recorded on the application and delivered to the fragment, with all
        // three results granted.
        inner.onRequestPermissionsResult(112, location, IntArray(3) { PackageManager.PERMISSION_GRANTED })

        assertEquals(listOf("https://clinic-map.example true"), answers)
    }

    @Test
    fun theInnerBrowserComesBackWhenTheScreenTurns() {
        startProgram(BackendServer.fromSettings().start())
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("tests")
        FacebookSdk.sdkInitialize(app)
        val intent = Intent(app, InAppWebActivity::class.java).putExtra("url-extra", "https://health-market.example")
        val screen = Robolectric.buildActivity(InAppWebActivity::class.java, intent).setup()
        follow(screen.get(), "https://deeplink.example/?action=NEW_INTERNAL_WEB&url=https%3A%2F%2Fclinic-map.example%2F")
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys the activity and builds a new instance, and the fragment manager must
        // restore the dialog into it.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.get().supportFragmentManager.fragments.any { it is WebViewDialogFragment })
    }

    private fun open(): InAppWebActivity {
        val intent = Intent(app, InAppWebActivity::class.java).putExtra("url-extra", "https://health-market.example?t=seed-access-token-1001")
        return Robolectric.buildActivity(InAppWebActivity::class.java, intent).setup().get()
    }

    /** The page goes to [url]: the browser's client takes the link as the app's instruction. */
    private fun follow(activity: Activity, url: String) {
        val web = webView(activity)
        // A main-frame GET with a user gesture and no redirect, as a tapped link would present it.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client took over the link instead of letting the web view load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
    }

    /**
     * The first WebView met in the depth-first order of views.
     */
    private fun webView(activity: Activity): WebView = views(activity.window.decorView).filterIsInstance<WebView>().first()

    /**
     * Flattens a view tree depth-first, each parent before its children. A view that is not a
     * ViewGroup contributes only itself.
     */
    private fun views(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
