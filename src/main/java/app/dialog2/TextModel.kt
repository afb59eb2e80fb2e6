/*
 * Holds one dialog text: what it displays, its accessibility text, and a selectable flag.
 */
package app.dialog2

data class TextModel(
    val text: String,
    val contentDescription: String?,
    val isSelectable: Boolean = false
)
