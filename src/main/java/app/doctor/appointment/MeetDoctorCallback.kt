/*
 * Routes values and view events for MeetDoctorFragment, with the integer kind choosing which
 * branch runs. The fragment creates one instance per kind and registers it either as a LiveData
 * observer or as a listener on a view. Each branch casts the untyped value to the type that its
 * source emits, so pairing a kind with the wrong source throws ClassCastException. Most branches
 * read fragment.binding, so they are valid only while the fragment's view exists.
 */
package app.doctor.appointment

import android.content.Intent
import androidx.core.view.isVisible
import app.PreferenceStore
import app.home2.HandleBannerAction
import com.galvara.core.configuration.model.ShortcutMenu
import com.galvara.core.model.analytics.BannerClickedEvent
import com.galvara.core.model.common.BannerItemUI
import com.galvara.core.model.notification.ReminderUI
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity

class MeetDoctorCallback(private val fragment: MeetDoctorFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 receives the shortcut menu list from quickActionsLiveData and rebuilds the
            // shortcut row.
            0 -> fragment.renderShortcutMenus(value as List<ShortcutMenu>)
            1 -> {
                // Kind 1 is the primary-reminder click on reminderToast and hands the reminder to
                // the activity's view model.
                fragment.homeViewModel.value.handleReminder(value as ReminderUI)
            }
            2 -> {
                fragment.homeViewModel.value.handleReminder(value as ReminderUI)
            }
            // Kind 3 follows loadingLiveData: true shows secondFrame and false hides it.
            3 -> fragment.binding.secondFrame.isVisible = value as Boolean
            4 -> {
                // The cast allows null, so a null banner list reaches bindData and only the
                // rescheduling below is skipped.
                value as MutableList<BannerItemUI>?
                fragment.binding.bannersView.bindData(value)
                if (value != null) {
                    val bannersView = fragment.binding.bannersView
                    // A view's handler is null while the view is detached from its window, and in
                    // that case nothing is posted.
                    val handler = bannersView.handler
                    // Reschedule the banners' runnable after 2 s
                    if (handler != null) {
                        val autoScroll = bannersView.autoScrollRunnable
                        // Removing the runnable before posting it again leaves at most one scroll
                        // pending, so repeated banner emissions do not stack scrolls.
                        handler.removeCallbacks(autoScroll)
                        handler.postDelayed(autoScroll, 2000L)
                    }
                }
            }
            5 -> {
                value as List<ReminderUI>
                // An empty reminder list hides the whole reminder frame but is still passed to
                // bindData.
                fragment.binding.firstFrame.isVisible = value.isNotEmpty()
                fragment.binding.reminderToast.bindData(
                    value
                )
                // An ongoing appointment takes precedence, so one emission opens at most one
                // tutorial. A missing tutorials config counts as not yet seen.
                if (value.any { action -> action is ReminderUI.OngoingAppointment } &&
                    PreferenceStore.getTutorialsConfig()?.isConsultation != true
                ) {
                    // When the fragment is detached, context is null and no tutorial is started.
                    fragment.context?.run {
                        startActivity(
                            Intent(
                                fragment.context,
                                ConsultDoctorTutorialActivity::class.java
                            )
                        )
                    }
                } else if (value.any { action -> action is ReminderUI.AvailablePrescription } &&
                    PreferenceStore.getTutorialsConfig()?.isMedicine != true
                ) {
                    fragment.context?.run {
                        startActivity(
                            Intent(
                                fragment.context,
                                MedicineTutorialActivity::class.java
                            )
                        )
                    }
                }
            }
            // Kind 6 follows remindersLoadingLiveData and toggles the loading gif.
            6 -> fragment.binding.gifImage.isVisible = value as Boolean
            else -> {
                val homeViewModel = fragment.homeViewModel.value
                // Here the kind is 7, a banner click. Both banner variants log a
                // BannerClickedEvent to Firebase before acting on the click.
                when (val banner = value as BannerItemUI) {
                    is BannerItemUI.Legacy -> {
                        val tracker = homeViewModel.getAccountRepository()
                        // Legacy banners are identified in analytics by their numeric id as a
                        // string.
                        val event = BannerClickedEvent(
                            BannerClickedEvent.Parameter(
                                bannerId = banner.id.toString()
                            )
                        )
                        tracker.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle())
                        homeViewModel.dispatchAction(HandleBannerAction(banner))
                    }
                    is BannerItemUI.Config -> {
                        val tracker = homeViewModel.getAccountRepository()
                        // Config banners are identified by their analytics label and open their
                        // action URL instead of dispatching an action.
                        val event = BannerClickedEvent(
                            BannerClickedEvent.Parameter(
                                bannerLabel = banner.analyticsLabel
                            )
                        )
                        tracker.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle())
                        homeViewModel.handleUrl(banner.actionUrl)
                    }
                }
            }
        }
    }
}
