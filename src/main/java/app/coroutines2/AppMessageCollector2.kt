package app.coroutines2

import com.galvara.core.model.common.AppMessage
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AppMessageCollector2(private val activity: BaseActivity) : FlowCollector<AppMessage> {
    override suspend fun emit(value: AppMessage) {
        val logger = activity.logger
        logger.d("appMessageQueue: receive message: $value")
        // The tag applies only to the next Timber call on this thread.
        Timber.tag("appMessageQueue")
        Timber.d("receive message: $value")

        when (value) {
            AppMessage.SessionExpired -> {
                logger.d("displaying Session Expired dialog")
                // This uses the same tag as the dialog fragment's session expired dialog, so only
                // one appears per fragment manager.
                activity.displayErrorDialog(
                    title = 2132017905,
                    description = 2132017938,
                    buttonText = 2132017428,
                    buttonClick = { activity.getViewModel().logout() },
                    tag = "DIALOG_SESSION_EXPIRED"
                )
            }
        }
    }
}
