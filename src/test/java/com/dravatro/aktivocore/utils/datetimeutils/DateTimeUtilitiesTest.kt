/*
 * Formats epoch zero with the default zone switched to one ahead of UTC and checks that the text
 * stays in UTC.
 */
package com.dravatro.aktivocore.utils.datetimeutils

import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** The SDK's timestamp texts: what a 'Z' marked time says. */
class DateTimeUtilitiesTest {

    @Test
    fun anIsoTimestampIsInUtcOnADeviceInAnotherZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))
        try {
            assertEquals("1970-01-01T00:00:00.000Z", DateTimeUtilities.formatTimestampToISO(0))
        } finally {
            // Restores the JVM-wide default zone even when the assertion fails, so later tests are
            // unaffected.
            TimeZone.setDefault(zone)
        }
    }
}
