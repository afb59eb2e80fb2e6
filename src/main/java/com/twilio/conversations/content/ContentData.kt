/*
 * Defines the structured message content types as one interface, `ContentData`, with a variant per
 * content kind. The variants are text, media, location, quick replies, list pickers,
 * call-to-action buttons, data cards and a raw fallback. Most variants and their helper types are
 * kotlinx `@Serializable` data classes. Each variant keeps its `rawData` string next to the
 * decoded fields, and the `Action` buttons share `ContentActionSerializer`.
 */
package com.twilio.conversations.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public interface ContentData {
    /**
     * Every variant has this property, and the serializable ones give it a default, so input
     * without a `rawData` key still decodes.
     */
    public val rawData: String
    @Serializable
    public data class Text(val body: String, override val rawData: String = "") : ContentData

    @Serializable
    public data class Media(
        val body: String? = null,
        val media: List<String>,
        override val rawData: String = ""
    ) : ContentData

    @Serializable
    public data class Location(
        val longitude: Double,
        val latitude: Double,
        val label: String? = null,
        override val rawData: String = ""
    ) : ContentData

    @Serializable
    public data class QuickReply(
        val body: String,
        @SerialName("actions") val replies: List<Reply>,
        override val rawData: String = ""
    ) : ContentData

    @Serializable
    public data class ListPicker(
        val body: String,
        val button: String,
        val items: List<ListItem>,
        override val rawData: String = ""
    ) : ContentData

    @Serializable
    public data class CallToAction(
        val body: String,
        val actions: List<Action>,
        override val rawData: String = ""
    ) : ContentData

    /**
     * Only `title` is required, because `media` and `actions` default to empty lists.
     */
    @Serializable
    public data class DataCard(
        val title: String,
        val subtitle: String? = null,
        val media: List<String> = emptyList(),
        val actions: List<Action> = emptyList(),
        override val rawData: String = ""
    ) : ContentData

    public data class ContentDataRaw(override val rawData: String) : ContentData

    /**
     * The custom serializer replaces kotlinx's default sealed polymorphic handling for every
     * `Action` subtype.
     */
    @Serializable(with = ContentActionSerializer::class)
    public sealed interface Action {
        public val rawData: String

        @Serializable
        public data class Url(
            val title: String,
            val url: String,
            override val rawData: String = ""
        ) : Action

        @Serializable
        public data class Phone(
            val title: String,
            val phone: String,
            override val rawData: String = ""
        ) : Action

        @Serializable
        public data class Reply(
            val title: String,
            val id: String? = null,
            val index: Long,
            override val rawData: String = ""
        ) : Action

        public data class Other(override val rawData: String = "") : Action
    }

    /**
     * Unlike `Action.Reply`, this type has no `index` and no `rawData`.
     */
    @Serializable
    public data class Reply(val title: String, val id: String? = null)

    @Serializable
    public data class ListItem(
        val id: String,
        val item: String,
        val description: String? = null
    )
}
