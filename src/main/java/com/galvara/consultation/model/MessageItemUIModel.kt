/*
 * Chat messages for display: text with a body or an image with a URL, each carrying an id, a
 * direction and an optional timestamp.
 */
package com.galvara.consultation.model

import com.galvara.core.model.consultation.chat.Direction

sealed class MessageItemUIModel(
    open val sid: String,
    open val direction: Direction,
    open val timestamp: String?,
) {

    /**
     * As data classes, equality compares every constructor field, which content diffing relies on.
     */
    data class TextMessageItem(
        override val sid: String,
        override val direction: Direction,
        val body: String,
        override val timestamp: String?,
    ) : MessageItemUIModel(sid, direction, timestamp)

    data class ImageMessageItem(
        override val sid: String,
        override val direction: Direction,
        val imageUrl: String,
        override val timestamp: String?,
    ) : MessageItemUIModel(sid, direction, timestamp)
}
