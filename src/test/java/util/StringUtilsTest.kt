package util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The registration form's date check and the doctor specialty list split. */
class StringUtilsTest {

    @Test
    fun onlyRealCalendarDatesInDayMonthYearFormAreValid() {
        assertTrue(StringUtils.isValidDate("29/02/2024"))
        assertFalse(StringUtils.isValidDate("29/02/2023"))
        assertFalse(StringUtils.isValidDate("31/04/2024"))
        assertFalse(StringUtils.isValidDate("2024-02-29"))
        assertFalse(StringUtils.isValidDate(" "))
        assertFalse(StringUtils.isValidDate(null))
    }

    @Test
    fun specialtiesAreTheTrimmedNonEmptyCommaEntries() {
        assertEquals(listOf("Cardiology", "Internal Medicine"), StringUtils.splitSpecialties("Cardiology, Internal Medicine,"))
        assertEquals(emptyList<String>(), StringUtils.splitSpecialties(null))
        assertEquals(listOf("A", "B"), " A ,, B".splitToList())
    }
}
