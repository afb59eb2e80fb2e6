/*
 * Turns a notification click into a call to the instruction handler with a URL. The click result's
 * own URL is used first. Only when that URL is null is the notification's additionalData turned
 * into text and parsed as a OneSignalPayload to supply its url.
 */
package notification2

import app.callbacks.ActivityInstructionHandler
import com.galvara.core.model.OneSignalPayload
import com.galvara.core.model.OneSignalPayloadConverter
import com.galvara.core.model.exception.SerializationException
import ui.model.NotificationClickEvent
import ui.model.NotificationClickListener

class UrlClickListener(
    val callback: ActivityInstructionHandler,
    val errorHandler: ErrorHandler
) : NotificationClickListener {

    override fun onClick(event: NotificationClickEvent) {
        event.result.url?.let {
            callback.invoke(it)
        } ?: event.notification.additionalData?.let {
            try {
                val deserialized: OneSignalPayload = OneSignalPayloadConverter.deserialize(it.toString())
                callback.invoke(deserialized.url)
            } catch (e: SerializationException) {
                // A payload that fails to parse is printed and then reported through the shared
                // logger. The handler is not called in that case.
                e.printStackTrace()
                errorHandler.logger.report(e)
            }
        }
    }
}
