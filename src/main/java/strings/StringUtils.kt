package strings

object StringUtils {
    /** [name] as a file name, or [fallback] when it is null or blank. */
    fun fileName(name: String?, fallback: String): String = if (name.isNullOrBlank()) fallback else name
}

/** The numeric resource id an android.resource URI ends with, or null when the segment is a name. */
fun String.toResourceId(): Int? = toIntOrNull()
