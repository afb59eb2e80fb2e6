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
import app.face.overlay.ActionInvoker
import app.multitype.MultiTypeViewHolder
import app.reminder.ReminderListCallback
import app.ui.binding.ItemBinding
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
 * Each reminder is shown with the layout for its ReminderUIType. Holders receive the status-update
 * and click callbacks, and bound items receive the lifecycle owner.
 */
class ReminderAdapter(
    val lifecycleOwner: LifecycleOwner,
    val onReminderStatusUpdate: ActionInvoker,
    val onReminderClick :ReminderListCallback
    ) : ListAdapter<ReminderUI, RecyclerView.ViewHolder>(
    ReminderUIDiff()
) {
    /**
     * The view type is the reminder type's typeId. onCreateViewHolder must test the same ids, and
     * any other id falls through to an empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.typeId
    }

    // The trailing arguments select the holder's constructor overload for each reminder type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This defaults to the reminder view's id. It switches to the container's id only when the
        // container lookup fails, so the exception names the first missing child.
        var missingId = 2131363303
        // Every branch inflates its own layout but expects the same shape: a FrameLayout root, a
        // FrameLayout container and the type-specific reminder view under shared ids.
        if (viewType == ReminderUI.ReminderUIType.UPCOMING_APPOINTMENT.typeId) {
            val view = inflateLayout(parent, R.layout.upcoming_appointment_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362366)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<UpcomingAppointmentReminderView>(view, 2131363303)
                if (reminderView != null) {
                    val binding = ItemBinding(view as FrameLayout, container, reminderView, 18)
                    return MultiTypeViewHolder(binding, onReminderStatusUpdate, onReminderClick, 0.toByte(), 0.toByte())
                }
            } else {
                missingId = 2131362366
            }
            // This is reached only when the container or the reminder view is absent from the
            // inflated layout.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == ReminderUI.ReminderUIType.ONGOING_APPOINTMENT.typeId) {
            val view = inflateLayout(parent, R.layout.ongoing_appointment_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362366)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<OngoingAppointmentReminderView>(view, 2131363303)
                if (reminderView != null) {
                    val binding = ItemBinding(view as FrameLayout, container, reminderView, 15)
                    return MultiTypeViewHolder(binding, onReminderStatusUpdate, onReminderClick, 0.toShort())
                }
            } else {
                missingId = 2131362366
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == ReminderUI.ReminderUIType.AVAILABLE_PRESCRIPTION.typeId) {
            val view = inflateLayout(parent, R.layout.available_prescription_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362366)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<AvailablePrescriptionReminderView>(view, 2131363303)
                if (reminderView != null) {
                    val binding = ItemBinding(view as FrameLayout, container, reminderView, 12)
                    return MultiTypeViewHolder(binding, onReminderStatusUpdate, onReminderClick, 0.toByte())
                }
            } else {
                missingId = 2131362366
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == ReminderUI.ReminderUIType.PENDING_NUTRITIONIST_APPOINTMENT.typeId) {
            val view = inflateLayout(parent, R.layout.pending_nutritionist_appointment_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362366)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<PendingNutritionistAppointmentReminderView>(view, 2131363303)
                if (reminderView != null) {
                    val binding = ItemBinding(view as FrameLayout, container, reminderView, 16)
                    return MultiTypeViewHolder(binding, onReminderStatusUpdate, onReminderClick, 0.toByte(), false)
                }
            } else {
                missingId = 2131362366
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == ReminderUI.ReminderUIType.FOLLOW_UP_CONFIRM_APPOINTMENT.typeId) {
            val view = inflateLayout(parent, R.layout.follow_up_confirm_appointment_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362366)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<FollowUpConfirmAppointmentReminderView>(view, 2131363303)
                if (reminderView != null) {
                    val binding = ItemBinding(view as FrameLayout, container, reminderView, 13)
                    return MultiTypeViewHolder(binding, onReminderStatusUpdate, onReminderClick, '\u0000')
                }
            } else {
                missingId = 2131362366
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == ReminderUI.ReminderUIType.FOLLOW_UP_PAY_APPOINTMENT.typeId) {
            val view = inflateLayout(parent, R.layout.follow_up_pay_appointment_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362366)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<FollowUpPayAppointmentReminderView>(view, 2131363303)
                if (reminderView != null) {
                    val binding = ItemBinding(view as FrameLayout, container, reminderView, 14)
                    return MultiTypeViewHolder(binding, onReminderStatusUpdate, onReminderClick, 0)
                }
            } else {
                missingId = 2131362366
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == ReminderUI.ReminderUIType.APPROVED_CART.typeId) {
            val view = inflateLayout(parent, R.layout.approved_cart_reminder_view, parent, false)
            val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362366)
            if (container != null) {
                val reminderView = ViewBindings.findChildViewById<ApprovedCartReminderView>(view, 2131363303)
                if (reminderView != null) {
                    val binding = ItemBinding(view as FrameLayout, container, reminderView, 11)
                    return MultiTypeViewHolder(binding, onReminderStatusUpdate, onReminderClick)
                }
            } else {
                missingId = 2131362366
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Unknown view types get an empty holder instead of failing.
        return EmptyViewHolders.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.run {
            val data = getItem(position)
            (holder as ItemViewHolder).apply {
                try {
                    // The current item is set before the null check, so a null entry also replaces
                    // whatever this recycled holder held before.
                    setCurrentItem(data)
                    if (data != null) {
                        // A present item is made visible again, because a recycled holder may have
                        // been hidden by an earlier null item or a failed bind.
                        itemView.visibility = View.VISIBLE
                        bindItem(data, position)
                        bindLifecycle(data, lifecycleOwner)
                        // Returning here skips the hiding steps below.
                        return
                    }
                    // For a null item the row is hidden only when removeItemHolder is set.
                    // Otherwise it keeps its current visibility.
                    if (removeItemHolder) {
                        itemView.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // A bind that throws hides the row instead of crashing the list. The exception
                    // is only printed.
                    e.printStackTrace()
                    itemView.visibility = View.GONE
                }
            }
        }
    }

}
