/*
 * Holds a content template decoded from JSON, mapping snake_case keys to camelCase properties;
 * dates, variables and variants each go through their own custom serializer.
 */
package com.twilio.conversations.content

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The internal constructor keeps construction inside this module, so other code only receives
 * instances.
 */
@Serializable
data class ContentTemplate internal constructor(
    val sid: String,
    @SerialName("friendly_name")
    val friendlyName: String,
    @SerialName("date_created")
    @Serializable(with = DateAsTextSerializer::class)
    val dateCreated: Date,
    @SerialName("date_updated")
    @Serializable(with = DateAsTextSerializer::class)
    val dateUpdated: Date,
    @Serializable(with = ContentVariablesListAsTextSerializer::class)
    val variables: List<ContentTemplateVariable>,
    @Serializable(with = ContentVariantsSerializer::class)
    val variants: Map<String, ContentData>,
)
