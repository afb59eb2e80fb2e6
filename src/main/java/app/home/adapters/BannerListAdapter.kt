/*
 * Shows banner items in a RecyclerView list. ListAdapter diffs each submitted list with
 * BannerItemUIDiff. onCreateViewHolder wraps each inflated banner image in a BannerViewHolder that
 * carries the adapter's listener, and onBindViewHolder passes the holder its position and item.
 */
package app.home.adapters


import com.weldalia.elrotra.R
import util.inflateLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.ItemViewHolder
import com.galvara.core.model.common.BannerItemUI
import com.galvara.core.model.common.BannerItemUIDiff
import com.galvara.core.view.BannerImageView

class BannerListAdapter(
    private val listener: (BannerItemUI) -> Unit
) : ListAdapter<BannerItemUI, RecyclerView.ViewHolder>(BannerItemUIDiff()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderInPosition = holder as ItemViewHolder
        holderInPosition.bind(position, getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The banner layout's root view is the banner image itself
        val view = inflateLayout(parent, R.layout.item_home_banner, parent, false)
            ?: throw NullPointerException("rootView")
        // A null inflation result has already thrown NullPointerException("rootView") above; a
        // root that is not a BannerImageView fails this cast with ClassCastException.
        val bannerImage = view as BannerImageView

        // Every holder receives the same listener the adapter was built with.
        return BannerViewHolder(bannerImage, listener)
    }
}
