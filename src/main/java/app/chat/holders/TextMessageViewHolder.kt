/*
 * Binds a text message item, putting the body in the title and the timestamp in the subtitle.
 * Non-text data is skipped.
 */
package app.chat.holders

import app.binding2.FrameTextBinding
import com.galvara.consultation.model.MessageItemUIModel
import app.core.ItemViewHolder

class TextMessageViewHolder(
    private val binding: FrameTextBinding,
) : ItemViewHolder(binding.root) {
    override fun onBind(data: Any?, position: Int) {
        when (data) {
            is MessageItemUIModel.TextMessageItem -> {
                binding.run {
                    titleText.text = data.body
                    // Null maps to an empty string to clear the previous row's value.
                    subtitleText.text = data.timestamp ?: ""
                }
            }
            else -> {}
        }
    }
}
