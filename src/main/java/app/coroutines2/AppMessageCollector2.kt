/*
 * Reacts to each app-wide message collected for the activity by logging it twice and, for a
 * session expiry, showing an error dialog whose button calls the view model's logout.
 */
package app.coroutines2

import com.weldalia.elrotra.R
import com.galvara.core.model.common.AppMessage
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AppMessageCollector2(private val activity: BaseActivity) : FlowCollector<AppMessage> {
    override suspend fun emit(value: AppMessage) {
        val logger = activity.logger
        logger.log("appMessageQueue: receive message: $value")
        // Timber.tag applies only to the next log call, so it must stay directly before Timber.d.
        Timber.tag("appMessageQueue")
        Timber.d("receive message: $value")

        // Messages other than SessionExpired are only logged and show no dialog.
        when (value) {
            AppMessage.SessionExpired -> {
                logger.log("displaying Session Expired dialog")
                activity.displayErrorDialog(
                    title = R.string.general_error_title,
                    message = R.string.session_expired_message,
                    positiveButtonText = R.string.general_error_button,
                    callback = { activity.provideViewModel().logout() },
                    tag = "DIALOG_SESSION_EXPIRED"
                )
            }
        }
    }
}
