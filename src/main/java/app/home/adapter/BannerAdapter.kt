package app.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.http.BannerClickListener
import app.ui.adapters.BindingViewHolder
import app.ui.binding.ChartListBinding
import com.galvara.core.model.common.BannerItemUIDiff
import com.galvara.core.view.BannerImageView
import holder.BaseViewHolder
import util.AppUtils

/**
 * Items are typed as Any. BannerItemUIDiff decides which entries count as the same banner between
 * submitted lists.
 */
class BannerAdapter(
    val onBannerClickListener: BannerClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(BannerItemUIDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AppUtils.inflate(parent, R.layout.banner_item_view, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout root must itself be a BannerImageView. It is both the binding root and the
        // bound view, and any other root type throws ClassCastException here.
        val bannerImageView = view as BannerImageView
        val binding = ChartListBinding(bannerImageView, 7, bannerImageView)
        return BindingViewHolder(binding, onBannerClickListener)
    }

    /**
     * Every holder is cast to BaseViewHolder, so each holder created above must be one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.run {
            (holder as BaseViewHolder).bind(position, getItem(position))
        }
    }
}
