package app.version

/**
 * Base class for versions made of up to 1024 numbers.
 */
public abstract class VersionNumber(vararg numbers: Int) {

    /**
     * The version numbers of this version.
     * The first one is the major version number, the second one is the minor version number, etc.
     */
    public val versionNumbers: IntArray = numbers

    /** The major version number of this version. */
    public val major: Int = versionNumbers.getOrNull(0) ?: -1

    /** The minor version number of this version. */
    public val minor: Int = versionNumbers.getOrNull(1) ?: -1

    /** The patch version number of this version. */
    public val patch: Int = versionNumbers.getOrNull(2) ?: -1

    /** Extra version numbers, the fourth and higher ones. */
    public val extraVersions: List<Int> = if (versionNumbers.size > 3) {
        // Only checked when there are more than three numbers; shorter versions always pass.
        require(versionNumbers.size <= 1024) {
            "BinaryVersion with length more than 1024 are not supported. Provided length ${versionNumbers.size}."
        }
        versionNumbers.drop(3)
    } else {
        emptyList()
    }

    /**
     * Compares major, then minor, then patch, e.g. 1.2.3 is at least 1.2.0, but version 1 is not
     * at least 1.0.0 because its missing minor is -1.
     */
    public fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean =
        this.major > major || this.major == major && (this.minor > minor || this.minor == minor && this.patch >= patch)

    /**
     * Versions of different subclasses are never equal; missing parts count as -1, so 1.2 equals
     * 1.2.-1.
     */
    final override fun equals(other: Any?): Boolean = other != null
            && this::class.java == other::class.java
            && major == (other as VersionNumber).major
            && minor == other.minor
            && patch == other.patch
            && extraVersions == other.extraVersions

    /**
     * Uses the same fields as equals, so equal versions hash alike.
     */
    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraVersions.hashCode()
        return result
    }

    /**
     * Stops at the first -1, e.g. 1.-1.3 prints "1"; no numbers prints "unknown".
     */
    final override fun toString(): String =
        versionNumbers.takeWhile { it != UNKNOWN_INT }.joinToString(".").ifEmpty { "unknown" }

    private companion object {
        private const val UNKNOWN_INT = -1
    }
}
