/*
 * Shows program subscriptions through a ListAdapter. ListAdapter diffs each list given to
 * submitList against the current one with ProgramSubListUIModelDiff. The data property reads
 * currentList and writes through submitList. The diff may finish after the setter returns, so
 * reading data straight after setting it can still give the old list.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvara.fit.model.ProgramSubListItemUI
import com.galvara.fit.model.ProgramSubListUIModelDiff
import com.weldalia.elrotra.R

/**
 * One row a program subscription (its name and period); a tap hands the item to [onSelect].
 */
class ProgramSubListAdapter(
    private val onSelect: (ProgramSubListItemUI) -> Unit,
) : ListAdapter<ProgramSubListItemUI, ProgramSubListAdapter.ItemHolder>(ProgramSubListUIModelDiff()) {

    /** The rows shown; setting it submits the list. */
    var data: List<ProgramSubListItemUI>
        get() = currentList
        set(value) = submitList(value)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_program_sub_list, parent, false))

    /**
     * getItem reads from currentList, the last list whose diff has been applied.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.programName
        // The two values are joined by one space as their text stands. For example, 3 with a unit
        // whose text is MONTH shows "3 MONTH".
        holder.period.text = "${item.periodLength} ${item.periodUnit}"
        holder.itemView.setOnClickListener { onSelect(item) }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws an IllegalArgumentException instead of returning null when the id
         * is missing.
         */
        val name: TextView = ViewCompat.requireViewById(view, R.id.program_sub_list_name)
        val period: TextView = ViewCompat.requireViewById(view, R.id.program_sub_list_period)
    }
}
