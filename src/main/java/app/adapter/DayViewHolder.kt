package app.adapter

import android.widget.TextView
import app.binding.ButtonBarBinding
import app.core.ItemViewHolder
import app.listener.ItemClickListener
import com.galvara.core.model.doctor.calendar.DayDataModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A day of the booking calendar strip: weekday above the day of the month, highlighted while
 * selected. A tap hands the position and the day to the listener.
 */
class DayViewHolder(
    private val binding: ButtonBarBinding,
    private val clickListener: ItemClickListener,
) : ItemViewHolder(binding.root) {

    override fun onBind(item: Any?, position: Int) {
        val day = item as DayDataModel
        (binding.firstView as TextView).text = SimpleDateFormat("EEE", Locale.getDefault()).format(day.date)
        (binding.thirdView as TextView).text = SimpleDateFormat("d", Locale.getDefault()).format(day.date)
        itemView.isSelected = day.selected
        itemView.setOnClickListener { clickListener(position, day) }
    }
}
