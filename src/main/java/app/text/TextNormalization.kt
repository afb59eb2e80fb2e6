package app.text

/** The trimmed text, or null when nothing is left. */
fun normalizeOrNull(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }
