/*
 * One observer class serves the LiveData streams of MeetDoctorActivity, and the type code fixes
 * the value it casts to. Codes 0 to 2 take banner and reminder clicks, 3 the loading flag, 4 the
 * banner list, 5 the reminder list, and any other code the status flag. A value of another type
 * throws ClassCastException, so each observer must be registered with the code matching its
 * source.
 */
package app.doctor.appointment

import android.view.View
import com.galvara.core.model.common.BannerItemUI
import com.galvara.core.model.notification.ReminderUI
import com.weldalia.elrotra.ui.meetdoctor.MeetDoctorActivity

internal class MeetDoctorUiObserver(private val activity: MeetDoctorActivity, private val type: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val banner = value as BannerItemUI
                // Only legacy banners are dispatched; other banner subtypes are ignored here.
                if (banner is BannerItemUI.Legacy) {
                    activity.viewModel.dispatchAction(HandleBannerAction(banner))
                }
            }
            1 -> activity.viewModel.onReminderClick(value as ReminderUI)
            2 -> activity.viewModel.onReminderClick(value as ReminderUI)
            3 -> activity.binding.loadingView.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            4 -> {
                val banners = value as List<BannerItemUI>
                activity.binding.bannersView.setItems(banners)
                val bannersView = activity.binding.bannersView
                // View.getHandler returns null while the view is not attached, and then the
                // auto-scroll restart is skipped.
                val handler = bannersView.handler
                if (handler != null) {
                    // Restart the automatic scrolling after new banners arrive
                    val autoScroll = bannersView.autoScrollRunnable
                    // Removing the pending run first leaves at most one queued, so repeated
                    // updates do not stack scrolls; the next run starts 2000 ms later.
                    handler.removeCallbacks(autoScroll)
                    handler.postDelayed(autoScroll, 2000L)
                }
            }
            5 -> {
                val reminders = value as List<ReminderUI>
                // An empty list hides the container, yet the empty list is still passed to the
                // view.
                activity.binding.remindersContainer.visibility =
                    if (reminders.isNotEmpty()) View.VISIBLE else View.GONE
                activity.binding.remindersView.setItems(reminders)
            }
            else -> activity.binding.statusView.visibility = if (value as Boolean) View.VISIBLE else View.GONE
        }
    }
}
