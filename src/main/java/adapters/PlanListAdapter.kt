/*
 * Shows programs as plan rows. setItems swaps in a new list, and onBindViewHolder fills each
 * recycled ItemHolder from the program at its position. The click listener is made at bind time
 * and captures that program, so a tap reports the terms url and program of the row as it was last
 * bound.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.weldalia.elrotra.R
import program.ProgramUI

/**
 * One row a program of the plan list (name, short description, price a period, recommended
 * badge); a tap hands its terms url and the program to [onSelect].
 */
class PlanListAdapter(
    private val onSelect: (tncUrl: String, program: ProgramUI) -> Unit,
) : RecyclerView.Adapter<PlanListAdapter.ItemHolder>() {

    /**
     * Starts empty, so no rows show until setItems is called.
     */
    private var items: List<ProgramUI> = emptyList()

    /** Replaces the rows shown. */
    fun setItems(programs: List<ProgramUI>) {
        // No diff is made, so notifyDataSetChanged rebinds every visible row.
        items = programs
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_plan_list_fp, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.description.text = item.description
        // The price and monthLength fill the resource's two format arguments, in that order.
        holder.price.text = holder.itemView.context.getString(R.string.plan_list_price_fp, item.price, item.monthLength)
        // This is set on every bind, so a recycled row never keeps the badge of a recommended
        // program it showed before.
        holder.recommend.isVisible = item.isRecommended
        holder.itemView.setOnClickListener { onSelect(item.tncUrl, item) }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws a NullPointerException when the inflated layout lacks this id.
         */
        val name: TextView = view.findViewById<TextView>(R.id.plan_list_item_name_fp)!!
        val description: TextView = view.findViewById<TextView>(R.id.plan_list_item_description_fp)!!
        val price: TextView = view.findViewById<TextView>(R.id.plan_list_item_price_fp)!!
        val recommend: TextView = view.findViewById<TextView>(R.id.plan_list_item_recommend_fp)!!
    }
}
