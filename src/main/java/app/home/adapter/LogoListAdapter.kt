/*
 * Shows at most four logos followed by one overflow badge that counts the rest. submitLogos builds
 * that list. The view type is chosen by position: the first four slots are logo rows and any later
 * slot is the overflow row. getItemCount caps the row count at five. Holders are MixedViewHolder
 * instances over a ChartListBinding, and rows are bound through ItemViewHolder.
 */
package app.home.adapter


import util.inflateLayout
import com.weldalia.elrotra.R

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.adapters.MixedViewHolder
import app.ui.binding.ChartListBinding
import com.galvara.core.view.CircleImageView
import empty.EmptyViewHolders
import app.core.ItemViewHolder

class LogoListAdapter : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiff) {
    fun submitLogos(logos: List<String>) {
        // For example, 7 logos become 4 LogoItems plus OverflowItem(3). Exactly 4 logos give no
        // overflow entry, and an empty input submits an empty list.
        val limitedLogos = logos.take(4)

        val items = mutableListOf<ListItem>()
        items.addAll(limitedLogos.map { LogoItem(it) })
        if (logos.size > 4) {
            items.add(OverflowItem(logos.size - 4))
        }

        submitList(items.toMutableList())
    }

    /**
     * The type is based on position rather than item class, which matches submitLogos because it
     * always places the overflow entry at index 4.
     */
    override fun getItemViewType(position: Int) = if (position < 4) 1 else 2

    // The trailing argument selects the holder's constructor overload.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> {
            val view = inflateLayout(parent, R.layout.item_logo, parent, false)
            // The child lookup throws a NullPointerException naming the missing resource if the
            // inflated layout lacks the logo view.
            val logoView = ViewBindings.findChildViewById<CircleImageView>(view, 2131362774)
            if (logoView == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362774))
            }
            val binding = ChartListBinding(view as FrameLayout, 10, logoView)
            MixedViewHolder(binding, '\u0000')
        }
        2 -> {
            val view = inflateLayout(parent, R.layout.item_overflow, parent, false)
            // The overflow layout must contain the count TextView, or creation throws with its
            // resource name.
            val countView = ViewBindings.findChildViewById<TextView>(view, 2131363871)
            if (countView == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363871))
            }
            val binding = ChartListBinding(view as FrameLayout, 11, countView)
            MixedViewHolder(binding, 0.toByte())
        }
        else -> {
            // getItemViewType only returns 1 or 2, so this branch is not reached through it.
            EmptyViewHolders.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.run {
            (holder as ItemViewHolder).bind(position, getItem(position))
        }
    }

    /**
     * Five means four logos plus the overflow row. A list built by submitLogos never has more than
     * five entries, so the cap only limits lists submitted some other way.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() <= 4) {
            super.getItemCount()
        } else {
            5
        }
    }
}
