package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvara.core.model.doctor.calendar.TimeSlot

/**
 * Diff callback. It's used internally by ListAdapter to diff between two lists.
 */
object TimeSlotDiffCallback : DiffUtil.ItemCallback<TimeSlot>() {

    override fun areItemsTheSame(oldItem: TimeSlot, newItem: TimeSlot): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TimeSlot, newItem: TimeSlot): Boolean {
        return oldItem.slotId == newItem.slotId
    }
}
