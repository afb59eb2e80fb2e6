/*
 * Holds the display state of one selectable option inside a channel card.
 */
package app.payment

import com.galvara.core.model.Icon

data class OptionRow(
    val id: String,
    val label: String,
    val description: String?,
    val icon: Icon?,
    val isSelected: Boolean,
)
