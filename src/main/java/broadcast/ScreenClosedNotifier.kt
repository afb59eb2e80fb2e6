/*
 * Tells in-process receivers of "ACTION_UPDATE_PWA" that a native screen closed. It logs the
 * converted payload, then sends a local broadcast carrying the payload with fixed event and status
 * extras.
 */
package broadcast

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galvara.fit.model.ScreenClosedPayload
import com.galvara.fit.model.ScreenClosedPayloadConverter
import logging.Logger

object ScreenClosedNotifier {
    fun sendScreenClosed(context: Context, screenName: String) {
        val payload = ScreenClosedPayloadConverter.convertToRaw(ScreenClosedPayload(screenName))
        val intent = Intent("ACTION_UPDATE_PWA")
        intent.putExtra("payload", payload)
        intent.putExtra("event", "NATIVE_SCREEN_EVENT")
        intent.putExtra("status", "success")
        val logger = Logger.instance
        logger.tag("AKTIVO")
        logger.log("Sending Broadcast Message: event: NATIVE_SCREEN_EVENT, payload: $payload")
        // The local broadcast manager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
