package app.dialog

/**
 * The generated equals still compares onClick, so models with different lambdas are unequal.
 */
data class ButtonModel(
    val onClick: (() -> Unit)?,
    val text: String,
    val contentDescription: String?,
) {
    // Hashed and printed as a button whose tint is always null.
    override fun hashCode(): Int =
        (text.hashCode() * 31 + (contentDescription?.hashCode() ?: 0)) * 961 + (onClick?.hashCode() ?: 0)

    override fun toString(): String =
        "Button(text=$text, contentDescription=$contentDescription, tint=null, onClick=$onClick)"
}
