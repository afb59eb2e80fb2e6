/*
 * Binds a HomeItemUI into an image-and-text row. The icon is loaded either from a URL or from a
 * drawable resource, and a click on the row's second frame reports the item itself.
 */
package companyinfo.view

import androidx.core.content.ContextCompat
import app.binding3.FrameImageTextBinding
import app.core.ItemViewHolder
import image.loadImage
import com.galvara.core.model.Icon
import com.galvara.core.model.home.HomeItemUI

class HomeItemViewHolder(
    private val binding: FrameImageTextBinding,
    val onItemClickListener: (Any?) -> Any?
) : ItemViewHolder(binding.root) {
    override fun onBind(data: Any?, position: Int) {
        // data must be a HomeItemUI; any other value throws ClassCastException.
        val item = data as HomeItemUI

        when(item.icon) {
            is Icon.IconUrl -> {
                binding.imageView.loadImage((item.icon as Icon.IconUrl).url)
            }
            is Icon.IconDrawableResId -> {
                binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), (item.icon as Icon.IconDrawableResId).drawableResId))
            }
        }

        binding.textView.text = item.title

        // The listener is set again on every bind, so a recycled holder reports its current item.
        binding.secondFrame.setOnClickListener { onItemClickListener(item) }
    }
}
