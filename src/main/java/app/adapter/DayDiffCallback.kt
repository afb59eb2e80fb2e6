package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvara.core.model.doctor.calendar.DayDataModel

/**
 * Diff callback. It's used internally by ListAdapter to diff between two lists.
 */
object DayDiffCallback : DiffUtil.ItemCallback<DayDataModel>() {

    override fun areItemsTheSame(oldItem: DayDataModel, newItem: DayDataModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: DayDataModel, newItem: DayDataModel): Boolean {
        return oldItem.dayId == newItem.dayId
    }
}
