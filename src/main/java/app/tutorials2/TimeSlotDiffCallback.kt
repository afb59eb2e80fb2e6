/*
 * Diffs TimeSlotForTutorials lists for TimeSlotAdapter: whole-object equality identifies the same
 * item, and a matching slotID marks its contents as unchanged.
 */
package app.tutorials2

import androidx.recyclerview.widget.DiffUtil

import com.galvara.core.model.doctor.calendar.TimeSlotForTutorials

object TimeSlotDiffCallback : DiffUtil.ItemCallback<TimeSlotForTutorials>() {
    override fun areContentsTheSame(oldItem: TimeSlotForTutorials, newItem: TimeSlotForTutorials): Boolean {
        return oldItem.slotID == newItem.slotID
    }

    override fun areItemsTheSame(oldItem: TimeSlotForTutorials, newItem: TimeSlotForTutorials): Boolean {
        return oldItem == newItem
    }
}
