/*
 * Describes one dialog button: its label, accessibility text, optional tint and optional click
 * action.
 */
package app.dialog2

data class ButtonModel(
    val text: String,
    val contentDescription: String?,
    val tint: Int? = null,
    val onClick: (() -> Unit)?,
)
