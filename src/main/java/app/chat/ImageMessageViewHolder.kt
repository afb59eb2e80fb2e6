/*
 * Fills a row from an image message, showing the placeholder while the image loads and an empty
 * timestamp when there is none.
 */
package app.chat

import com.galvara.consultation.R
import com.galvara.consultation.model.MessageItemUIModel
import base.BaseViewHolder
import image.ImageLoader
import com.galvara.consultation.databinding.ItemImageMessageBinding

class ImageMessageViewHolder(
    val binding: ItemImageMessageBinding,
    val clickListener: (Any) -> Unit
) : BaseViewHolder<Any?>(binding.root) {

    override fun bind(data: Any?, position: Int) {
        // Any other data leaves the row unchanged, so it keeps views from an earlier bind.
        val item = data as? MessageItemUIModel.ImageMessageItem ?: return

        with(binding) {
            ImageLoader.loadImageMessage(image, item.imageUrl, R.drawable.ic_document_placeholder)
            image.setOnClickListener { clickListener.invoke(item) }
            timestamp.text = item.timestamp.orEmpty()
        }
    }
}
