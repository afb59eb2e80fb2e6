/*
 * Binds one home item into a row. The icon comes from either a drawable resource or a URL, the
 * title is copied, and tapping the button hands the whole item to the action handler.
 */
package app.ui.widget

import app.ui.UiActionHandler
import androidx.core.content.ContextCompat
import base.BaseViewHolder
import app.viewbinding.SecondaryButtonBinding
import com.galvara.core.model.Icon
import com.galvara.core.model.home.HomeItemUI
import image.ImageLoader

class HomeItemViewHolder(
    private val binding: SecondaryButtonBinding,
    private val onItemClickListener: UiActionHandler,
) : BaseViewHolder<HomeItemUI>(binding.root) {
    override fun bind(data: HomeItemUI, position: Int) {
        when (val icon = data.icon) {
            is Icon.IconDrawableResId -> {
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        icon.drawableResId
                    )
                )
            }

            is Icon.IconUrl -> {
                ImageLoader.load(binding.icon, icon.url)
            }
        }

        binding.title.text = data.title

        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        binding.button.setOnClickListener { onItemClickListener.invoke(data) }
    }
}
