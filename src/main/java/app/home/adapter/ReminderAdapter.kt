/*
 * Shows reminder cards with one layout per reminder type. getItemViewType returns the item's type
 * id. onCreateViewHolder inflates the matching layout, requires a reminder_container FrameLayout
 * and a reminder_view of the type-specific class, and builds a ReminderViewHolder that gets the
 * status-update and click callbacks. onBindViewHolder binds the item and then binds its lifecycle
 * to the adapter's lifecycleOwner. If lifecycle binding throws, the row is hidden. Type ids that
 * match no known reminder type get an empty holder.
 */
package app.home.adapter


import util.inflateLayout
import com.weldalia.elrotra.R

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.notification.ReminderUIDiff
import com.galvara.core.view.reminder.ApprovedCartReminderView
import com.galvara.core.view.reminder.AvailablePrescriptionReminderView
import com.galvara.core.view.reminder.FollowUpConfirmAppointmentReminderView
import com.galvara.core.view.reminder.FollowUpPayAppointmentReminderView
import com.galvara.core.view.reminder.OngoingAppointmentReminderView
import com.galvara.core.view.reminder.PendingNutritionistAppointmentReminderView
import com.galvara.core.view.reminder.UpcomingAppointmentReminderView
import empty.EmptyViewHolders
import app.core.ItemViewHolder

/**
 * lifecycleOwner is shared by every bindLifecycle call. The two callbacks are handed unchanged to
 * each ReminderViewHolder.
 */
class ReminderAdapter(
    val lifecycleOwner: LifecycleOwner,
    val onReminderStatusUpdate: () -> Unit,
    val onReminderClick: (ReminderUI) -> Unit
    ) : ListAdapter<ReminderUI, RecyclerView.ViewHolder>(
    ReminderUIDiff()
) {
    /**
     * Using the type id as the view type means RecyclerView only reuses a holder for a reminder of
     * the same type, whose view class matches.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.typeId
    }

    // The trailing arguments select the holder's constructor overload for each reminder type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // missingId starts at reminder_view and switches to reminder_container only when the
        // container lookup fails, so the exception names the first missing child. With the
        // container present and the reminder view absent, it names reminder_view. With the
        // container absent, reminder_view is never looked up and the container is named.
        var missingId = R.id.reminder_view
        // The type ids are tested in order. Every matching branch either returns a holder or
        // throws, so control never falls from one branch into the next.
        if (viewType == ReminderUI.ReminderUIType.UPCOMING_APPOINTMENT.typeId) {
            val view = inflateLayout(parent, R.layout.upcoming_appointment_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reminder_container)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<UpcomingAppointmentReminderView>(view, R.id.reminder_view)
                if (reminderView != null) {
                    return ReminderViewHolder(view, container, reminderView, onReminderStatusUpdate, onReminderClick)
                }
            } else {
                missingId = R.id.reminder_container
            }
            // Reached only when one of the two required children was not found in the inflated
            // layout.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // This branch follows the same container-then-view check, typed to
        // OngoingAppointmentReminderView.
        if (viewType == ReminderUI.ReminderUIType.ONGOING_APPOINTMENT.typeId) {
            val view = inflateLayout(parent, R.layout.ongoing_appointment_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reminder_container)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<OngoingAppointmentReminderView>(view, R.id.reminder_view)
                if (reminderView != null) {
                    return ReminderViewHolder(view, container, reminderView, onReminderStatusUpdate, onReminderClick)
                }
            } else {
                missingId = R.id.reminder_container
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Same pattern again, with the reminder view typed as AvailablePrescriptionReminderView.
        if (viewType == ReminderUI.ReminderUIType.AVAILABLE_PRESCRIPTION.typeId) {
            val view = inflateLayout(parent, R.layout.available_prescription_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reminder_container)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<AvailablePrescriptionReminderView>(view, R.id.reminder_view)
                if (reminderView != null) {
                    return ReminderViewHolder(view, container, reminderView, onReminderStatusUpdate, onReminderClick)
                }
            } else {
                missingId = R.id.reminder_container
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Same pattern, with PendingNutritionistAppointmentReminderView.
        if (viewType == ReminderUI.ReminderUIType.PENDING_NUTRITIONIST_APPOINTMENT.typeId) {
            val view = inflateLayout(parent, R.layout.pending_nutritionist_appointment_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reminder_container)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<PendingNutritionistAppointmentReminderView>(view, R.id.reminder_view)
                if (reminderView != null) {
                    return ReminderViewHolder(view, container, reminderView, onReminderStatusUpdate, onReminderClick)
                }
            } else {
                missingId = R.id.reminder_container
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Same pattern, with FollowUpConfirmAppointmentReminderView.
        if (viewType == ReminderUI.ReminderUIType.FOLLOW_UP_CONFIRM_APPOINTMENT.typeId) {
            val view = inflateLayout(parent, R.layout.follow_up_confirm_appointment_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reminder_container)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<FollowUpConfirmAppointmentReminderView>(view, R.id.reminder_view)
                if (reminderView != null) {
                    return ReminderViewHolder(view, container, reminderView, onReminderStatusUpdate, onReminderClick)
                }
            } else {
                missingId = R.id.reminder_container
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Same pattern, with FollowUpPayAppointmentReminderView.
        if (viewType == ReminderUI.ReminderUIType.FOLLOW_UP_PAY_APPOINTMENT.typeId) {
            val view = inflateLayout(parent, R.layout.follow_up_pay_appointment_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reminder_container)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<FollowUpPayAppointmentReminderView>(view, R.id.reminder_view)
                if (reminderView != null) {
                    return ReminderViewHolder(view, container, reminderView, onReminderStatusUpdate, onReminderClick)
                }
            } else {
                missingId = R.id.reminder_container
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // This is the last type checked, with ApprovedCartReminderView, before the empty-holder
        // fallback.
        if (viewType == ReminderUI.ReminderUIType.APPROVED_CART.typeId) {
            val view = inflateLayout(parent, R.layout.approved_cart_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reminder_container)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<ApprovedCartReminderView>(view, R.id.reminder_view)
                if (reminderView != null) {
                    return ReminderViewHolder(view, container, reminderView, onReminderStatusUpdate, onReminderClick)
                }
            } else {
                missingId = R.id.reminder_container
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Any type id that equals none of the seven reminder types tested above lands here.
        return EmptyViewHolders.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as ItemViewHolder).apply {
            // bind shows the row for an item (and hides it for a null one, or when binding fails);
            // the reminder views are then bound with the adapter's lifecycle owner.
            bind(position, data)
            // Only the lifecycle binding is wrapped, so an exception from bind on the line above
            // is not caught by this block.
            try {
                // A null item skips lifecycle binding entirely.
                if (data != null) {
                    bindLifecycle(data, lifecycleOwner)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // GONE also removes the row's space from the layout, so a failed reminder leaves
                // no gap.
                itemView.visibility = View.GONE
            }
        }
    }

}
