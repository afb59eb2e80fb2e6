/*
 * Collects every message from the activity's queue, so it returns only when that flow ends or the
 * calling coroutine is cancelled. Each message is logged twice. A SessionExpired message opens an
 * error dialog whose OK button calls signOut, under a fixed tag in the fragment manager.
 */
package app.base

import com.weldalia.elrotra.R

import com.galvara.core.model.common.AppMessage

internal suspend fun BaseActivity2.AppMessageSubscription() {
    messageQueue.subscribe().collect { appMessage ->
        logger.log("appMessageQueue: receive message: $appMessage")
        se.d.a.k("appMessageQueue")
        se.d.a.a("receive message: $appMessage")
        when (appMessage) {
            AppMessage.SessionExpired -> {
                logger.log("displaying Session Expired dialog")
                BaseActivity2.showErrorDialog(
                    this,
                    title = R.string.dialog_session_expired_title,
                    text = R.string.dialog_session_expired_message,
                    posText = R.string.button_action_ok,
                    posCallback = ::signOut,
                    tag = "DIALOG_SESSION_EXPIRED"
                )
            }
        }
    }
}
