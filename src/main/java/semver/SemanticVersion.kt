package semver

/** A version "major.minor.patch"; missing or non-numeric parts count as 0. */
data class SemanticVersion(val major: Int, val minor: Int, val patch: Int) {

    /** 1 when this version is greater than [other], -1 when less, 0 when equal. */
    fun compareVersion(other: SemanticVersion): Int {
        val order = compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch })
        return order.coerceIn(-1, 1)
    }
}

/** "1.2.3" -> 1.2.3; a pre-release or build suffix ("1.2.3-beta+5") is ignored. */
fun String.toSemanticVersion(): SemanticVersion {
    val parts = trim().substringBefore('-').substringBefore('+').split('.')
    fun part(i: Int) = parts.getOrNull(i)?.toIntOrNull() ?: 0
    return SemanticVersion(part(0), part(1), part(2))
}
