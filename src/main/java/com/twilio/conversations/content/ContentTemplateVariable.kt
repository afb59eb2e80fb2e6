/*
 * Serializable name-value pair, one entry of a template's variables list.
 */
package com.twilio.conversations.content

import kotlinx.serialization.Serializable

@Serializable
data class ContentTemplateVariable internal constructor(
    val name: String,
    val value: String,
)
