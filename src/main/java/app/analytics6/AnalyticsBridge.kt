/*
 * Page messages arrive as JSON strings and are decoded, dispatched by action, and turned into a
 * Bundle of typed params. The Bundle then goes to Firebase, the Facebook events logger or
 * AppsFlyer.
 */
package app.analytics6

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import app.analytics.AnalyticsTracker
import com.appsflyer.AppsFlyerLib
import com.galvara.core.model.analytics.AnalyticsBridgeModelConverter
import com.galvara.core.model.analytics.AnalyticsProvider
import com.galvara.core.model.analytics.BridgeAction
import com.galvara.core.model.analytics.LogAnalyticEventFromBridge
import com.galvara.core.model.analytics.toTyped

/**
 * The web page's "AnalyticsBridge": the page posts an AnalyticsBridgeModel as JSON, and its event
 * is logged to the provider it names (Google, Facebook or AppsFlyer) with its typed params.
 */
class AnalyticsBridge(private val context: Context, private val tracker: AnalyticsTracker) {

    /**
     * Only annotated methods are callable from page JavaScript, and WebView runs such calls on its
     * own background thread, not the main thread.
     */
    @JavascriptInterface
    fun postMessage(json: String) {
        val model = AnalyticsBridgeModelConverter.deserialize(json)
        when (model.action) {
            BridgeAction.LOG_ANALYTIC_EVENT -> logEvent(
                LogAnalyticEventFromBridge(model.provider, model.eventName, model.series, model.params.toTyped())
            )
        }
    }

    private fun logEvent(event: LogAnalyticEventFromBridge) {
        val bundle = Bundle()
        // Each typed param writes itself into this one bundle, whichever provider receives it.
        event.params.forEach { it.addToBundle(bundle) }
        when (event.provider) {
            AnalyticsProvider.GOOGLE -> tracker.firebaseAnalytics.logEvent(event.eventName, bundle)
            AnalyticsProvider.FACEBOOK -> tracker.appEventsLogger.logEvent(event.eventName, bundle)
            // AppsFlyer takes a map rather than a Bundle, so the bundle's keys are read back into
            // one.
            AnalyticsProvider.APPSFLYER -> AppsFlyerLib.getInstance().logEvent(
                context, event.eventName, bundle.keySet().associateWith { @Suppress("DEPRECATION") bundle.get(it) }
            )
        }
    }
}
