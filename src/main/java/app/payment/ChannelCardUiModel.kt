/*
 * Holds the display state of one payment channel card: its icon, title, option rows, and expanded
 * and selected flags.
 */
package app.payment

data class ChannelCardUiModel(
    val id: Int,
    val iconUrl: String,
    val title: String,
    val rows: List<OptionRow>,
    val isExpanded: Boolean,
    val isSelected: Boolean,
)
