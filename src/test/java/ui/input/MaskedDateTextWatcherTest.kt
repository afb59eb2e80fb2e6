/*
 * Builds an EditText per case under Robolectric with a MaskedDateTextWatcher in mode 0
 * (day/month/year), 1 (month/year) or 3 (phone digits in groups of 3-3-4), sets whole strings and
 * asserts what the watcher leaves in the field.
 */
package ui.input

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Date of birth, card expiry, phone number: the masks the form fields type through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaskedDateTextWatcherTest {

    private fun field(mode: Int) = EditText(RuntimeEnvironment.getApplication()).apply {
        addTextChangedListener(MaskedDateTextWatcher(this, {}, mode))
    }

    /**
     * setText replaces all the text at once, so each call is one change for the watcher; for
     * example, "12256" in mode 1 comes back as "12/25", with the extra digit dropped.
     */
    private fun EditText.typed(text: String): String {
        setText(text)
        return this.text.toString()
    }

    @Test
    fun digitsTakeTheDateTheExpiryAndThePhoneMask() {
        assertEquals("01/02/2024", field(0).typed("010220245"))
        assertEquals("12/25", field(1).typed("12256"))
        assertEquals("555-123-4567", field(3).typed("555123456789"))
    }

    @Test
    fun impossibleDaysAndMonthsAreRefused() {
        assertEquals("", field(0).typed("4"))
        assertEquals("01/1", field(0).typed("0113"))
        assertEquals("1", field(1).typed("13"))
        assertEquals("12", field(1).typed("120"))
    }

    @Test
    fun aDotInADateOrAnExpiryReadsAsNoDayOrMonthInsteadOfFailing() {
        assertEquals("1", field(0).typed("1."))
        assertEquals(".", field(1).typed(".1"))
    }

    @Test
    fun deletingBackToASeparatorDropsItWithTheDigitBeforeIt() {
        val date = field(0)
        date.typed("1202")
        // Setting a shorter text after a longer one stands for deleting from the end; only each
        // field's last result is asserted.
        date.typed("12/0")
        assertEquals("12", date.typed("12/"))

        val phone = field(3)
        phone.typed("1234")
        assertEquals("12", phone.typed("123-"))
    }
}
