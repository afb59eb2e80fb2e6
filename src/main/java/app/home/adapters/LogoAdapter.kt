/*
 * Shows up to four circular logo images and, when there are more, a fifth cell holding the count
 * left over. submitLogos builds that list, and getItemCount and getItemViewType both assume its
 * shape. LogoItemDiff compares successive lists, and onCreateViewHolder inflates either the logo
 * layout or the more layout into a MultiTypeViewHolder.
 */
package app.home.adapters


import com.weldalia.elrotra.R
import util.inflateLayout
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.generic.CircularImageItemBinding
import app.common.EmptyHolderFactory
import app.core.ItemViewHolder
import app.ui.components.MultiTypeViewHolder
import com.galvara.core.view.CircleImageView

class LogoAdapter : ListAdapter<ItemBase, RecyclerView.ViewHolder>(LogoItemDiff) {

    companion object {
        const val VIEW_TYPE_LOGO = 1
        const val VIEW_TYPE_MORE = 2
    }

    /**
     * Example: seven URLs give four LogoItem entries followed by MoreItem(3). Four or fewer URLs
     * give only logos, and an empty list clears the row.
     */
    fun submitLogos(logos: List<String>) {
        val sorted = mutableListOf<ItemBase>()
        val logoItemUIList = logos.take(4).map {
            LogoItem(imageUrl = it)
        }
        sorted.addAll(logoItemUIList)

        if (logos.size > 4) {
            val moreNumber = logos.size - 4
            sorted.add(MoreItem(moreNumber))
        }
        // toList passes a fresh read-only copy, so the mutable builder is not the list ListAdapter
        // keeps.
        submitList(sorted.toList())
    }

    override fun getItemCount(): Int {
        // Caps the count at five, so a longer list passed straight to submitList shows only its
        // first five entries.
        return if (super.getItemCount() <= 4) {
            super.getItemCount()
        } else {
            5
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Matches the shape built by submitLogos: only index 4 can hold the MoreItem, so every
        // position from 4 up uses the more layout.
        return when (position < 4) {
            true    -> VIEW_TYPE_LOGO
            false   -> VIEW_TYPE_MORE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderInPosition = holder as ItemViewHolder
        holderInPosition.bind(position, getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOGO  -> {
                val view = inflateLayout(parent, 2131559089, parent, false)
                // If the inflated logo layout lacks the image child, the exception message gives
                // that child's resource name.
                val logoImage = ViewBindings.findChildViewById<CircleImageView>(view, R.id.iv_benefit_card)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_benefit_card)
                    )
                MultiTypeViewHolder(
                    CircularImageItemBinding(view as FrameLayout, 10, logoImage),
                    0.toByte()
                )
            }
            VIEW_TYPE_MORE  -> {
                val view = inflateLayout(parent, 2131559090, parent, false)
                // The more cell gets the same check, applied to its title text view.
                val moreText = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.titleView)
                    )
                MultiTypeViewHolder(
                    CircularImageItemBinding(view as FrameLayout, 11, moreText)
                )
            }
            else            -> EmptyHolderFactory.build(parent)
        }
    }
}
