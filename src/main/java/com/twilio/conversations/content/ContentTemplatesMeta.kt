/*
 * Carries the optional next_token field, which decodes to null when the JSON omits it.
 */
package com.twilio.conversations.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentTemplatesMeta internal constructor(
    @SerialName("next_token")
    val nextToken: String? = null
)
