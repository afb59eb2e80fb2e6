/*
 * Collector for BaseActivity's message stream. On SessionExpired it shows an error bottom sheet
 * with a string-resource message and a UiActionHandler as its listener; any other message is
 * ignored.
 */
package app.dispatch

import app.ui.UiActionHandler
import com.galvara.core.model.common.AppMessage
import dialogs.BottomSheetDialog2
import kotlinx.coroutines.flow.FlowCollector

internal class SessionExpiredHandler(
    private val activity: BaseActivity,
) : FlowCollector<AppMessage> {
    override suspend fun emit(value: AppMessage) {
        when (value) {
            AppMessage.SessionExpired -> {
                val listener = UiActionHandler(activity, 1)
                val message = activity.getString(2132017899)
                val fm = activity.supportFragmentManager
                // A fresh transaction is created for each message and committed by show.
                // BaseActivity collects only while RESUMED, so the commit happens while the
                // activity is resumed.
                val ft = fm.beginTransaction()
                BottomSheetDialog2().also {
                    it.listener = listener
                    it.message = message
                }.show(ft, "FRAGMENT_NAME_DIALOG_ERROR")
            }
        }
    }
}
