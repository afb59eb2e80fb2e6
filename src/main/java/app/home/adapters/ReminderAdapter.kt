/*
 * Builds the list of reminders, with one view type per reminder kind. getItemViewType returns the
 * item's type.typeId, and onCreateViewHolder matches that id against the ReminderUIType constants.
 * It then inflates a layout, finds the FrameLayout container and the kind's reminder view, and
 * wraps them with both listeners in a MultiViewHolder. onBindViewHolder pushes the item into the
 * holder and ties it to the LifecycleOwner. Unmatched ids get an EmptyHolderFactory holder, and an
 * exception during binding hides the row instead of propagating.
 */
package app.home.adapters


import util.inflateLayout
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.generic.LayoutBinding
import app.common.EmptyHolderFactory
import app.core.ItemViewHolder
import app.dialogs2.ReminderListObserver
import app.dialogs2.UiActionLambda
import app.ui.viewholder.MultiViewHolder
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.notification.ReminderUI.ReminderUIType
import com.galvara.core.model.notification.ReminderUIDiff
import com.galvara.core.view.reminder.ApprovedCartReminderView
import com.galvara.core.view.reminder.AvailablePrescriptionReminderView
import com.galvara.core.view.reminder.FollowUpConfirmAppointmentReminderView
import com.galvara.core.view.reminder.FollowUpPayAppointmentReminderView
import com.galvara.core.view.reminder.OngoingAppointmentReminderView
import com.galvara.core.view.reminder.PendingNutritionistAppointmentReminderView
import com.galvara.core.view.reminder.UpcomingAppointmentReminderView

/**
 * lifecycleOwner goes to every bound holder through bindLifecycle; statusListener and
 * clickListener go into every MultiViewHolder built here.
 */
class ReminderAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val statusListener : UiActionLambda,
    private val clickListener : ReminderListObserver
) : ListAdapter<ReminderUI, RecyclerView.ViewHolder>(ReminderUIDiff()) {

    override fun getItemViewType(position: Int): Int {
        // The view type is the reminder kind's own id, so kinds need distinct typeId values or
        // RecyclerView would reuse a holder built for another kind's layout.
        return getItem(position).type.typeId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast sits outside the try block, so a holder of another type throws here and is not
        // caught below.
        val holderInPosition = holder as ItemViewHolder<ReminderUI>
        val item = getItem(position)
        try {
            // updateItem runs before the null check, so the holder is updated even with a null
            // item.
            holderInPosition.updateItem(item)
            if (item != null) {
                // Rows are recycled and an earlier bind may have hidden this one, so visibility is
                // reset to VISIBLE before binding.
                holderInPosition.itemView.visibility = View.VISIBLE
                holderInPosition.bindItem(item, position)
                holderInPosition.bindLifecycle(item, lifecycleOwner)
                return
            }
            // Reached only with a null item. The row is hidden only when the holder's
            // hideWhenEmpty is set; otherwise it keeps its current visibility.
            if (holderInPosition.hideWhenEmpty) {
                holderInPosition.itemView.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any exception from updateItem, bindItem or bindLifecycle is printed and the row is
            // hidden, so one failing reminder does not stop the list.
            e.printStackTrace()
            holderInPosition.itemView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Id reported when a required child view is missing
        var missingId = 2131363290
        // Every branch follows one pattern: inflate, look up the container, then the reminder
        // view, and throw with missingId's resource name if a lookup fails. missingId starts as
        // the reminder view's id and switches to the container's id only when the container is
        // absent, so a layout lacking both children reports the container.
        return when (viewType) {
            // Upcoming appointment: if only the reminder view is missing, missingId is left
            // unchanged and the error names that view.
            ReminderUIType.UPCOMING_APPOINTMENT.typeId -> {
                val view = inflateLayout(parent, 2131559092, parent, false)
                val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362365)
                if (container != null) {
                    val reminderView =
                        ViewBindings.findChildViewById<UpcomingAppointmentReminderView>(view, 2131363290)
                    if (reminderView != null) {
                        // Built only when both children exist; the root must be a FrameLayout or
                        // the cast throws ClassCastException.
                        return MultiViewHolder(
                            LayoutBinding(view as FrameLayout, container, reminderView, 17),
                            statusListener, clickListener, 0.toByte(), 0.toByte())
                    }
                } else {
                    // The container is absent, so the reminder view is never looked up and the
                    // error names the container.
                    missingId = 2131362365
                }
                // Reached whenever either lookup failed, since the success path returns above.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Ongoing appointment uses the same lookups with OngoingAppointmentReminderView. Its
            // MultiViewHolder takes different trailing arguments than the upcoming branch.
            ReminderUIType.ONGOING_APPOINTMENT.typeId -> {
                val view = inflateLayout(parent, 2131559087, parent, false)
                val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362365)
                if (container != null) {
                    val reminderView =
                        ViewBindings.findChildViewById<OngoingAppointmentReminderView>(view, 2131363290)
                    if (reminderView != null) {
                        return MultiViewHolder(
                            LayoutBinding(view as FrameLayout, container, reminderView, 14),
                            statusListener, clickListener, 0.toShort())
                    }
                } else {
                    missingId = 2131362365
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Available prescription uses the same container and reminder-view ids as the other
            // branches. The layout, view class, binding number and holder arguments differ.
            ReminderUIType.AVAILABLE_PRESCRIPTION.typeId -> {
                val view = inflateLayout(parent, 2131559078, parent, false)
                val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362365)
                if (container != null) {
                    val reminderView =
                        ViewBindings.findChildViewById<AvailablePrescriptionReminderView>(view, 2131363290)
                    if (reminderView != null) {
                        return MultiViewHolder(
                            LayoutBinding(view as FrameLayout, container, reminderView, 11),
                            statusListener, clickListener, 0.toByte())
                    }
                } else {
                    missingId = 2131362365
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Pending nutritionist appointment is looked up as
            // PendingNutritionistAppointmentReminderView. The throw below reports whichever of the
            // two children was missing.
            ReminderUIType.PENDING_NUTRITIONIST_APPOINTMENT.typeId -> {
                val view = inflateLayout(parent, 2131559088, parent, false)
                val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362365)
                if (container != null) {
                    val reminderView =
                        ViewBindings.findChildViewById<PendingNutritionistAppointmentReminderView>(view, 2131363290)
                    if (reminderView != null) {
                        return MultiViewHolder(
                            LayoutBinding(view as FrameLayout, container, reminderView, 15),
                            statusListener, clickListener, 0.toByte(), false)
                    }
                } else {
                    missingId = 2131362365
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Follow-up confirmation follows the same pattern, with
            // FollowUpConfirmAppointmentReminderView as the reminder child.
            ReminderUIType.FOLLOW_UP_CONFIRM_APPOINTMENT.typeId -> {
                val view = inflateLayout(parent, 2131559080, parent, false)
                val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362365)
                if (container != null) {
                    val reminderView =
                        ViewBindings.findChildViewById<FollowUpConfirmAppointmentReminderView>(view, 2131363290)
                    if (reminderView != null) {
                        return MultiViewHolder(
                            LayoutBinding(view as FrameLayout, container, reminderView, 12),
                            statusListener, clickListener, '\u0000')
                    }
                } else {
                    missingId = 2131362365
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Follow-up payment follows the same pattern, with FollowUpPayAppointmentReminderView
            // as the reminder child.
            ReminderUIType.FOLLOW_UP_PAY_APPOINTMENT.typeId -> {
                val view = inflateLayout(parent, 2131559081, parent, false)
                val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362365)
                if (container != null) {
                    val reminderView =
                        ViewBindings.findChildViewById<FollowUpPayAppointmentReminderView>(view, 2131363290)
                    if (reminderView != null) {
                        return MultiViewHolder(
                            LayoutBinding(view as FrameLayout, container, reminderView, 13),
                            statusListener, clickListener, 0)
                    }
                } else {
                    missingId = 2131362365
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Approved cart is the only branch whose MultiViewHolder gets no arguments after the
            // two listeners.
            ReminderUIType.APPROVED_CART.typeId -> {
                val view = inflateLayout(parent, 2131559076, parent, false)
                val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362365)
                if (container != null) {
                    val reminderView =
                        ViewBindings.findChildViewById<ApprovedCartReminderView>(view, 2131363290)
                    if (reminderView != null) {
                        return MultiViewHolder(
                            LayoutBinding(view as FrameLayout, container, reminderView, 10),
                            statusListener, clickListener)
                    }
                } else {
                    missingId = 2131362365
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> EmptyHolderFactory.build(parent)
        }
    }
}
