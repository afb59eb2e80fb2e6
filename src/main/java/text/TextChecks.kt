package text

/** True when [text] has at least one character (null counts as empty). */
fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
