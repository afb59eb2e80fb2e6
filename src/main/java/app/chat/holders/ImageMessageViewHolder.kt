/*
 * Fills an image-and-label frame from an image message item. The URL is loaded with a placeholder,
 * a tap on the image hands the item to the listener, and the label gets the timestamp. Any other
 * data is ignored.
 */
package app.chat.holders

import app.binding2.FrameImageTextBinding
import com.galvara.consultation.R
import com.galvara.consultation.model.MessageItemUIModel
import app.core.ItemViewHolder
import image.ImageLoader

class ImageMessageViewHolder(
    private val binding: FrameImageTextBinding,
    private val onEventListener: (item: MessageItemUIModel) -> Unit,
) : ItemViewHolder(binding.root) {
    override fun onBind(data: Any?, position: Int) {
        when (data) {
            is MessageItemUIModel.ImageMessageItem -> {
                binding.run {
                    ImageLoader.loadImage(iconImage, data.imageUrl, R.drawable.icon_placeholder)
                    // The listener is set again on each bind, so after recycling it captures the
                    // newly bound item.
                    iconImage.setOnClickListener { _ ->
                        onEventListener.invoke(data)
                    }
                    // Null becomes an empty string, which clears any label left by a previous
                    // item.
                    labelText.text = data.timestamp ?: ""
                }
            }
            else -> {}
        }
    }
}
