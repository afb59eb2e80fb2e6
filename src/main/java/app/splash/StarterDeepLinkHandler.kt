/*
 * Handles three startup callbacks for the splash activity and stores their results on that
 * activity. Attribution data fills UTM fields in the app state and sets the page, value and
 * banner-type fields on the activity. A deep-link result sets UTM data, logs it as a campaign
 * event, and parses its 'to' URL into a navigation instruction. An activity result goes home,
 * finishes, or shows an error dialog. The handler keeps no state of its own.
 */
package app.splash

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.base.showDialog
import app.branch.BranchListener
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.galvara.core.configuration.UTMData
import com.galvara.core.model.Instruction
import com.weldalia.elrotra.R
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity
import org.json.JSONObject
import timber.log.Timber
import java.net.MalformedURLException
import java.net.URL

class StarterDeepLinkHandler(val activity: StarterScreenActivity) : DeepLinkListener, BranchListener,
    ActivityResultCallback<ActivityResult> {
    companion object {
        private const val PAGE = "page"
        private const val BANNER_TYPE = "bannerType"
        private const val CHANNEL = "~channel"
        private const val QUERY_PARAM_VALUE = "value"
        private const val FEATURE = "~feature"
        private const val CAMPAIGN = "~campaign"
        private const val COMMON_EMPTY_STRING = ""
    }

    /**
     * Any exception here is only printed; a key missing from referringParams reads as an empty
     * string.
     */
    override fun handleAttributionData(referringParams: JSONObject?) {
        try {
            // A null referringParams skips every assignment, so earlier UTM and branch values stay
            // as they were.
            referringParams?.let {
                activity.apply {
                    appStatesLazy.value.run {
                        // The keys do not line up by name: ~feature feeds utmMedium, ~channel
                        // feeds utmSource and ~campaign feeds utmCampaign.
                        utmData =
                            UTMData(
                                utmMedium = it.optString(FEATURE) ?: COMMON_EMPTY_STRING,
                                utmSource = it.optString(CHANNEL) ?: COMMON_EMPTY_STRING,
                                utmCampaign = it.optString(CAMPAIGN) ?: COMMON_EMPTY_STRING,
                            )
                    }
                    // page goes to branchData, value goes to branchChannel and bannerType goes to
                    // branchCampaign.
                    branchData = it.optString(PAGE) ?: COMMON_EMPTY_STRING
                    branchChannel = it.optString(QUERY_PARAM_VALUE) ?: COMMON_EMPTY_STRING
                    branchCampaign = it.optString(BANNER_TYPE) ?: COMMON_EMPTY_STRING
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Any code other than OK or CANCELED shows the update error dialog, whose OK button
        // finishes the activity.
        when (result.resultCode) {
            Activity.RESULT_OK -> activity.navigateToHome()
            Activity.RESULT_CANCELED -> activity.finish()
            else -> activity.showDialog(
                R.string.app_update_error_title,
                R.string.app_update_error_message,
                null,
                R.string.app_common_ok,
                { activity.finish() },
                null,
            )
        }
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        Timber.tag("DEEPLINK").d("deeplink listener $deepLinkResult")
        val clickEvent = deepLinkResult.deepLink.clickEvent
        // optString returns an empty string for a missing key, so each field below is empty rather
        // than null when absent.
        val to = clickEvent.optString("to")
        val utmMedium = clickEvent.optString("utm_medium")
        val utmSource = clickEvent.optString("utm_source")
        val utmCampaign = clickEvent.optString("utm_campaign")

        activity.apply {
            val analytics = analyticsLazy.value
            val utmData = UTMData(
                utmMedium = utmMedium,
                utmSource = utmSource,
                utmCampaign = utmCampaign,
            )
            // UTM data is overwritten even when all three fields are empty, and the same values
            // are logged under campaign_details.
            appStatesLazy.value.utmData = utmData
            analytics.logEvent("campaign_details", utmData.toFirebaseAnalyticsBundle())

            // Only a non-empty 'to' is parsed. For example, 'to' set to 'not a url' has no
            // protocol, so URL throws MalformedURLException, which is logged and leaves
            // deepLinkInstruction unchanged.
            if (to.isNotEmpty()) {
                try {
                    deepLinkInstruction = Instruction.fromUrl(URL(to))
                } catch (e: MalformedURLException) {
                    Timber.e(e)
                }
            }
        }
    }
}
