/*
 * One chat message; dateCreated stays an unparsed String, and only mediaUrl may be null.
 */
package com.galvara.consultation.model

import com.galvara.core.model.consultation.chat.Direction

data class Message(
    val sid: String,
    val direction: Direction,
    val body: String,
    val dateCreated: String,
    val mediaUrl: String?
)
