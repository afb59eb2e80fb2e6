/*
 * Binds one home reminder row by matching the reminder's subtype against the kind of reminder view
 * the holder was built with. Each matching branch gives the view the lifecycle owner's coroutine
 * scope and a callback that calls onStatusUpdate when the reminder times out, expires or ends. It
 * then hands the view the reminder's data. Only a row whose reminder matched gets its click
 * listener.
 */
package app.home.adapter

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.ItemViewHolder
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.view.reminder.ApprovedCartReminderView
import com.galvara.core.view.reminder.AvailablePrescriptionReminderView
import com.galvara.core.view.reminder.FollowUpConfirmAppointmentReminderView
import com.galvara.core.view.reminder.FollowUpPayAppointmentReminderView
import com.galvara.core.view.reminder.OngoingAppointmentReminderView
import com.galvara.core.view.reminder.PendingNutritionistAppointmentReminderView
import com.galvara.core.view.reminder.UpcomingAppointmentReminderView
import com.weldalia.elrotra.R

/**
 * One reminder row: the reminder view of its type inside a shadowed container. The reminder views
 * get the owner's lifecycleScope, so they are bound in [bindLifecycle]. When a reminder's time runs
 * out, [onStatusUpdate] runs; a tap on the row hands the reminder to [onReminderClick].
 */
class ReminderViewHolder(
    root: View,
    private val container: FrameLayout,
    private val reminderView: View,
    private val onStatusUpdate: () -> Unit,
    private val onReminderClick: (ReminderUI) -> Unit,
) : ItemViewHolder(root) {

    override fun bindLifecycle(item: Any?, lifecycleOwner: LifecycleOwner) {
        // The item must be a ReminderUI or null; any other type makes this cast throw, and null
        // falls through to the else branch.
        val reminder = item as ReminderUI?
        // outlineAmbientShadowColor and outlineSpotShadowColor exist only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Shadow colours are set before the subtype check, so they apply even to rows whose
            // reminder leaves the view unbound.
            container.outlineAmbientShadowColor = ContextCompat.getColor(requireContext(), R.color.color_shadow)
            container.outlineSpotShadowColor = ContextCompat.getColor(requireContext(), R.color.color_shadow)
        }
        // A reminder of another subtype than the row's view leaves the view unbound.
        val scope = lifecycleOwner.lifecycleScope
        when {
            // In each branch bindData comes after setLifecycleScope and the expiry callback, so
            // the view already has both when it takes its data.
            reminder is ReminderUI.ApprovedCart && reminderView is ApprovedCartReminderView -> reminderView.apply {
                setLifecycleScope(scope)
                setOrderExpiredCallback { onStatusUpdate() }
                bindData(reminder)
            }
            reminder is ReminderUI.AvailablePrescription && reminderView is AvailablePrescriptionReminderView -> reminderView.apply {
                setLifecycleScope(scope)
                setPrescriptionExpiredCallback { onStatusUpdate() }
                bindData(reminder)
            }
            reminder is ReminderUI.FollowUpConfirmAppointment && reminderView is FollowUpConfirmAppointmentReminderView -> reminderView.apply {
                setTimeOutCallback { onStatusUpdate() }
                setLifecycleScope(scope)
                bindData(reminder)
            }
            reminder is ReminderUI.FollowUpPayAppointment && reminderView is FollowUpPayAppointmentReminderView -> reminderView.apply {
                setTimeOutCallback { onStatusUpdate() }
                setLifecycleScope(scope)
                bindData(reminder)
            }
            // The ongoing appointment reports the end of its session rather than a timeout, yet it
            // triggers the same onStatusUpdate as the other branches.
            reminder is ReminderUI.OngoingAppointment && reminderView is OngoingAppointmentReminderView -> reminderView.apply {
                setLifecycleScope(scope)
                setOnSessionEndedCallback { onStatusUpdate() }
                bindData(reminder)
            }
            reminder is ReminderUI.PendingNutritionistAppointment && reminderView is PendingNutritionistAppointmentReminderView -> reminderView.apply {
                setOnExpiredCallback { onStatusUpdate() }
                setLifecycleScope(scope)
                bindData(reminder)
            }
            reminder is ReminderUI.UpComingAppointment && reminderView is UpcomingAppointmentReminderView -> reminderView.apply {
                setTimeOutCallback { onStatusUpdate() }
                setLifecycleScope(scope)
                bindData(reminder)
            }
            else -> return
        }
        // Reached only when a branch matched; the else return skips it, so an unbound row gets no
        // new click listener from this bind.
        container.setOnClickListener { onReminderClick(reminder) }
    }
}
