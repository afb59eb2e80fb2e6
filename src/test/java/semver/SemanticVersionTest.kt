package semver

import org.junit.Assert.assertEquals
import org.junit.Test

/** The app-version rule the start screen's update check uses (com.galvara.semaphore Evaluate). */
class SemanticVersionTest {

    @Test
    fun versionsCompareByMajorThenMinorThenPatch() {
        assertEquals(1, "2.0.0".toSemanticVersion().compareVersion("1.9.9".toSemanticVersion()))
        assertEquals(-1, "1.2.3".toSemanticVersion().compareVersion("1.10.0".toSemanticVersion()))
        assertEquals(0, "1.2.3".toSemanticVersion().compareVersion("1.2.3".toSemanticVersion()))
    }

    @Test
    fun missingPartsAndSuffixesCountAsZeroAndAreIgnored() {
        assertEquals(SemanticVersion(3, 1, 0), "3.1".toSemanticVersion())
        assertEquals(SemanticVersion(1, 2, 3), " 1.2.3-beta+5 ".toSemanticVersion())
        assertEquals(SemanticVersion(0, 0, 0), "x".toSemanticVersion())
    }
}
