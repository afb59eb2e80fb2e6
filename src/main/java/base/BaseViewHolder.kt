package base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that shows one item of type [T]; holders without a fixed item type use BaseViewHolder<Any?>.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: T, position: Int)

    /** [bind] with the adapters' argument order (position first). */
    fun bindItem(position: Int, data: T) = bind(data, position)
}
