package dates

import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** How a notification row names the day and time of its API timestamp. */
class TimestampTextsTest {
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun inBangkok() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun theTimestampIsShownInTheDeviceZone() {
        assertEquals("06 March 2024", "2024-03-05T20:15:00Z".extractDay())
        assertEquals("03:15", "2024-03-05T20:15:00.250Z".stripTime())
    }

    @Test
    fun otherTextGivesNothing() {
        assertEquals("", "yesterday".extractDay())
        assertEquals("", null.stripTime())
    }
}
