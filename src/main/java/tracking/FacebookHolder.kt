package tracking

import android.content.Context
import com.facebook.appevents.AppEventsLogger

/**
 * Holds the app context and the Facebook app-events logger made from it.
 */
class FacebookHolder(val context: Context) {
    val logger: AppEventsLogger by lazy { AppEventsLogger.newLogger(context) }
}
