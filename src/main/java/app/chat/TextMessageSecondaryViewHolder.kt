/*
 * Shows a text message's body and timestamp in a row, with a null timestamp shown empty.
 */
package app.chat

import base.BaseViewHolder
import com.galvara.consultation.model.MessageItemUIModel
import com.galvara.consultation.databinding.ItemTextMessageBinding

class TextMessageSecondaryViewHolder(
    val binding: ItemTextMessageBinding
) : BaseViewHolder<Any?>(binding.root) {

    override fun bind(data: Any?, position: Int) {
        // Data of any other type leaves the row as it was.
        val item = data as? MessageItemUIModel.TextMessageItem ?: return

        with(binding) {
            body.text = item.body
            timestamp.text = item.timestamp.orEmpty()
        }
    }
}
