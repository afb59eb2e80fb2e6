/*
 * Holds a Twilio session's name, chat name and token, with "__type" mapped to type.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.Json

data class TwilioSessionInfo(
    @Json(name = "__type") val type: String,
    val sessionName: String?,
    val sessionChatName: String,
    val sessionToken: String
)
