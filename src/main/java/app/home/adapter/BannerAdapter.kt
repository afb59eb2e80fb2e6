/*
 * Shows banner rows: each row inflates a layout whose root must be a BannerImageView, wraps it in
 * a ChartListBinding and a BindingViewHolder that carries the click listener, and binds items by
 * position through ItemViewHolder. Items are typed as Any, and BannerItemUIDiff decides which
 * entries are the same and when they changed.
 */
package app.home.adapter


import util.inflateLayout
import com.weldalia.elrotra.R

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.http.BannerClickListener
import app.ui.adapters.BindingViewHolder
import app.ui.binding.ChartListBinding
import com.galvara.core.model.common.BannerItemUIDiff
import com.galvara.core.view.BannerImageView
import app.core.ItemViewHolder

class BannerAdapter(
    val onBannerClickListener: BannerClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(BannerItemUIDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(parent, R.layout.banner_item_view, parent, false)
        // Inflation returning null is turned into a NullPointerException labelled "rootView".
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast throws ClassCastException if the layout's root view is not a BannerImageView.
        val bannerImageView = view as BannerImageView
        val binding = ChartListBinding(bannerImageView, 7, bannerImageView)
        return BindingViewHolder(binding, onBannerClickListener)
    }

    /**
     * Every holder is cast to ItemViewHolder, so each holder created above must be one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.run {
            (holder as ItemViewHolder).bind(position, getItem(position))
        }
    }
}
