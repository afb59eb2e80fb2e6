/*
 * Handles events from the Aktivo client on behalf of the landing screen. A GET_NATIVE_SCREEN_INFO
 * event is answered by keeping only the requested screen codes found in
 * FitLandingActivity.destinations and sending them back as an ACTION_UPDATE_PWA local broadcast.
 * An OPEN_NATIVE_SCREEN event is parsed for its screen code, and the matching native activity is
 * started. Where a screen needs extra fields, the raw eventPayload is parsed again with a
 * screen-specific converter. Any other event type is only logged.
 */
package app.activeplans

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.core.model.Instruction
import com.galvara.fit.model.GetNativeScreenInfoConverter
import com.galvara.fit.model.GetNativeScreenInfoResponsePayload
import com.galvara.fit.model.GetNativeScreenInfoResponsePayloadConverter
import com.galvara.fit.model.GetNativeScreenInfoResponsePayloadData
import com.galvara.fit.model.OpenNativeScreenPayloadConverter
import com.galvara.fit.model.RedeemCodeScreenPayloadConverter
import com.galvara.fit.model.ViewProgramDetailPayloadConverter
import com.galvara.fit.ui.ActivePlansActivity
import com.galvara.fit.ui.FitLandingActivity
import com.galvara.fit.ui.program.PlanListActivity
import com.galvara.fit.ui.program.ProgramDetailActivity
import java.net.URL
import logging.Logger

class AktivoNativeScreenCallback(
    private val fitLandingActivity: FitLandingActivity,
) : AktivoManager.AktivoLiteClientCallback {
    /**
     * The context argument is unused; fitLandingActivity is used both for the broadcast and to
     * start every activity.
     */
    override fun onEventReceived(context: Context?, eventType: String?, eventPayload: String?) {
        val logger = Logger
        logger.tag("AKTIVO")
        logger.log("onEventReceived: $eventType")
        // Event types are compared exactly, so a null or unknown eventType skips both branches
        // after the log line.
        if (eventType == "GET_NATIVE_SCREEN_INFO") {
            // Only the requested screens that this app supports natively are reported back.
            GetNativeScreenInfoConverter.convertFrom(eventPayload).screenCodes
                .filter { screenCode -> FitLandingActivity.destinations.firstOrNull { it == screenCode } != null }
                .map { screenCode ->
                    GetNativeScreenInfoResponsePayload(
                        screenCode,
                        GetNativeScreenInfoResponsePayloadData(true)
                    )
                }
                .run {
                    // The filtered list is encoded to a raw string. For example, if REDEEM_REWARD
                    // and X are requested and only REDEEM_REWARD is in destinations, a single
                    // entry with data true is encoded.
                    GetNativeScreenInfoResponsePayloadConverter.convertToRaw(this)
                }
                .let { payload: String ->
                    Intent("ACTION_UPDATE_PWA").apply {
                        // The broadcast carries the encoded list, the original event type and a
                        // fixed success status, even when the filtered list is empty.
                        putExtra("payload", payload)
                        putExtra("event", eventType)
                        putExtra("status", "success")
                    }.also {
                        logger.tag("AKTIVO")
                        logger.log("Sending Broadcast Message: event: $eventType, payload: $payload")
                        // LocalBroadcastManager delivers only inside this app's process, to
                        // receivers registered for ACTION_UPDATE_PWA.
                        LocalBroadcastManager.getInstance(fitLandingActivity).sendBroadcast(it)
                    }
                }
        } else if (eventType == "OPEN_NATIVE_SCREEN") {
            logger.tag("AKTIVO")
            logger.log("Launching Native Screen with payload: $eventPayload")
            val payload = OpenNativeScreenPayloadConverter.convertFrom(eventPayload)
            // A screen code missing from this when starts no activity and sends nothing back.
            when (payload.screenCode) {
                "REDEEM_REWARD" -> {
                    // The payload is parsed a second time with the redeem converter to reach
                    // data.link.
                    val payloadRedeem = RedeemCodeScreenPayloadConverter.convertFrom(eventPayload)
                    val deepLink = payloadRedeem.data.link
                    Intent().apply {
                        // The target activity is named by a class-name string inside this app's
                        // package rather than by a class reference.
                        setClassName(
                            fitLandingActivity.applicationContext.packageName,
                            "com.weldalia.elrotra.core.ui.CoreActivity"
                        )
                        // NEW_TASK | CLEAR_TOP | SINGLE_TOP | CLEAR_TASK
                        flags = 872448000
                        // URL throws MalformedURLException for a link that is not a valid URL, and
                        // nothing in this method catches it.
                        putExtra("KEY_NAVIGATE_FROM_DEEP_LINK", Instruction.fromUrl(URL(deepLink)))
                    }.run {
                        fitLandingActivity.startActivity(this)
                    }
                }
                "ACTIVE_PROGRAM_VIEW_DETAIL" -> {
                    Intent(fitLandingActivity, ActivePlansActivity::class.java).apply {
                        // The order reference from the generic payload's data is passed on as
                        // extra-ref-code.
                        putExtra("extra-ref-code", payload.data.orderRef)
                    }.run {
                        fitLandingActivity.startActivity(this)
                    }
                }
                "PROGRAM_VIEW_ALL" -> {
                    Intent(fitLandingActivity, PlanListActivity::class.java).apply {
                        // The plan list opens as the web app's PROGRAM_VIEW_ALL screen.
                        putExtra("extra-initial-screen", "PROGRAM_VIEW_ALL")
                    }.run {
                        fitLandingActivity.startActivity(this)
                    }
                }
                "PROGRAM_VIEW_DETAIL" -> {
                    Intent(fitLandingActivity, ProgramDetailActivity::class.java).apply {
                        // The program id comes from another parse of eventPayload with the detail
                        // converter.
                        putExtra("extra-initial-screen", "PROGRAM_VIEW_DETAIL")
                        putExtra("extra-program-id", ViewProgramDetailPayloadConverter.convertFrom(eventPayload).data.programId)
                    }.run {
                        fitLandingActivity.startActivity(this)
                    }
                }
            }
        }
    }
}
