/*
 * Applies values pushed by a host that calls this object as a one-argument function, with the
 * fixed caseIndex deciding how each value is read and applied to the MeetDoctorFragment. Index 0
 * and 5 toggle the loading and empty views, 1 and 2 pass a reminder tap to the view model, and 3
 * and 4 refresh the banners and reminders. Index 6 sets the health score, and any other index
 * treats the value as a clicked banner. Every branch casts the untyped value, so pairing an index
 * with the wrong value type throws ClassCastException.
 */
package app.home

import android.content.Intent
import android.view.View
import app.analytics.DefaultAnalyticsTracker
import app.callbacks.HandleBannerAction
import app.preferences.AppPreferences
import com.galvara.core.model.analytics.BannerClickedEvent
import com.galvara.core.model.common.BannerItemUI
import com.galvara.core.model.notification.ReminderUI
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity

class HomeObserver(val fragment: MeetDoctorFragment, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (caseIndex) {
            0 -> {
                // A null or non-Boolean value throws here; false uses GONE, so the overlay also
                // stops taking layout space.
                val visible = item as Boolean
                fragment.binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
            }
            1 -> {
                val reminder = item as ReminderUI
                fragment.viewModel.onReminderClicked(reminder)
            }
            2 -> {
                val reminder = item as ReminderUI
                fragment.viewModel.onReminderClicked(reminder)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val banners = item as List<BannerItemUI>
                fragment.binding.bannersView.setItems(banners)
                val bannersView = fragment.binding.bannersView
                // View.getHandler is null while the banner view isn't attached to a window, so the
                // items are replaced but no auto-scroll is scheduled.
                val handler = bannersView.handler
                if (handler != null) {
                    // restart the auto-scroll after the banners changed
                    val autoScroll = bannersView.autoScrollRunnable
                    // Removing first keeps at most one pending copy of the runnable; without it,
                    // several quick list updates would queue several copies, each firing 2000 ms
                    // after its own post.
                    handler.removeCallbacks(autoScroll)
                    handler.postDelayed(autoScroll, 2000L)
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val reminders = item as List<ReminderUI>
                val reminderContainer = fragment.binding.reminderContainer
                reminderContainer.visibility = if (reminders.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.reminderView.setItems(reminders)
                val ongoing = reminders.filterIsInstance<ReminderUI.OngoingAppointment>()
                // The consultation tutorial takes priority: with an ongoing appointment, a
                // prescription and isConsultation false, only ConsultDoctorTutorialActivity
                // starts. The prescription check runs only when no appointment is ongoing or
                // isConsultation is already true.
                if (ongoing.isNotEmpty() && !AppPreferences.tutorialFlags().isConsultation) {
                    val context = fragment.context
                    // A fragment with no context gets no tutorial and no error.
                    if (context != null) {
                        context.startActivity(Intent(fragment.context, ConsultDoctorTutorialActivity::class.java))
                    }
                } else {
                    val prescriptions = reminders.filterIsInstance<ReminderUI.AvailablePrescription>()
                    if (prescriptions.isNotEmpty() && !AppPreferences.tutorialFlags().isMedicine) {
                        val context = fragment.context
                        if (context != null) {
                            context.startActivity(Intent(fragment.context, MedicineTutorialActivity::class.java))
                        }
                    }
                }
            }
            5 -> {
                val visible = item as Boolean
                fragment.binding.emptyView.visibility = if (visible) View.VISIBLE else View.GONE
            }
            6 -> {
                // Null is accepted and passed on to setHealthScore unchanged.
                val healthScore = item as Int?
                fragment.fitMenu.setHealthScore(healthScore)
            }
            else -> {
                val banner = item as BannerItemUI
                val viewModel = fragment.viewModel
                val tracker = viewModel.analyticsTracker()
                val parameter = BannerClickedEvent.Parameter(banner.id.toString())
                // Any other tracker implementation makes this cast throw, and then the banner
                // action below is never dispatched.
                val defaultTracker = tracker as DefaultAnalyticsTracker
                val event = BannerClickedEvent(parameter)
                // Logging comes before the dispatch, so a banner with id 42 is recorded with
                // parameter "42" before HandleBannerAction is handled.
                defaultTracker.logEvent(event.name, event.parameter.toBundle())
                viewModel.dispatch(HandleBannerAction(banner))
            }
        }
    }
}
