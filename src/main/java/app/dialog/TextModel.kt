package app.dialog

/**
 * The generated equals compares only text and contentDescription.
 */
data class TextModel(
    val text: String,
    val contentDescription: String?,
) {
    // Hashed and printed as a text that is never selectable.
    override fun hashCode(): Int =
        (text.hashCode() * 31 + (contentDescription?.hashCode() ?: 0)) * 31 + false.hashCode()

    override fun toString(): String =
        "Text(text=$text, contentDescription=$contentDescription, isSelectable=false)"
}
