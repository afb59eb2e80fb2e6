package app.adapter

import app.binding.timeslot.TimeSlotItemBinding
import app.core.ItemViewHolder
import app.listener.ItemClickListener
import com.galvara.core.model.doctor.calendar.TimeSlot
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A time slot of the chosen day: its start time, highlighted while selected. A tap hands the
 * position and the slot to the listener.
 */
class TimeSlotViewHolder(
    private val binding: TimeSlotItemBinding,
    private val clickListener: ItemClickListener,
) : ItemViewHolder(binding.root) {

    override fun onBind(item: Any?, position: Int) {
        val slot = item as TimeSlot
        // Slot times are in seconds
        binding.timeText.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(slot.slotStartTime * 1000L))
        binding.container.isSelected = slot.isSelected
        itemView.setOnClickListener { clickListener(position, slot) }
    }
}
