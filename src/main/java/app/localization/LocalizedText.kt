package app.localization

/** The text of a localized field ({"th": ..., "en": ...}) in [language], or null when it is missing or blank. */
fun localizedText(language: String, texts: Map<*, *>): String? =
    (texts[language] as? String)?.takeIf { it.isNotBlank() }
