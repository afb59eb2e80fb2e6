package text

/** True when [text] has at least one character (null counts as empty). */
fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

/** The text, or null when it is null or blank (an optional form field left empty). */
fun String?.nullIfEmpty(): String? = if (isNullOrBlank()) null else this

/** "Cardiology, Internal Medicine" -> ["Cardiology", "Internal Medicine"] (trimmed, empty entries dropped). */
fun String?.splitByComma(): List<String> = orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
