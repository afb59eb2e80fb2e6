package app.tutorials2

import app.binding.timeslot.TimeSlotItemBinding
import app.core.ItemViewHolder
import app.listener.ItemClickListener
import com.galvara.core.model.doctor.calendar.TimeSlotForTutorials

/**
 * A sample time slot of the booking tutorial: its start time, selected or not; a tap hands the
 * position and slot to [clickListener].
 */
class TutorialTimeSlotViewHolder(
    private val binding: TimeSlotItemBinding,
    private val clickListener: ItemClickListener,
) : ItemViewHolder(binding.root) {

    override fun onBind(item: Any?, position: Int) {
        val slot = item as TimeSlotForTutorials
        binding.timeText.text = slot.slotStartTime
        binding.container.isSelected = slot.isSelected
        itemView.setOnClickListener { clickListener(position, slot) }
    }
}
