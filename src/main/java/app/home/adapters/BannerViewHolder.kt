package app.home.adapters

import app.core.ItemViewHolder
import com.bumptech.glide.Glide
import com.galvara.core.model.common.BannerItemUI
import com.galvara.core.view.BannerImageView

/**
 * One banner page: the banner's image, and a tap hands the banner to [onBannerClick].
 */
class BannerViewHolder(
    private val bannerImage: BannerImageView,
    private val onBannerClick: (BannerItemUI) -> Unit
) : ItemViewHolder(bannerImage) {

    override fun onBind(item: Any?, position: Int) {
        val banner = item as BannerItemUI
        Glide.with(bannerImage).load(banner.imageUrl).into(bannerImage)
        bannerImage.setOnClickListener { onBannerClick(banner) }
    }
}
