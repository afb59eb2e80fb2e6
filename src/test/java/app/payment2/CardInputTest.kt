/*
 * Calls the program's AddCardUseCase2 directly with typed card fields. It compares, in order, the
 * CardInputException values that the use case's GroupException carries. It then checks that the
 * host received no request.
 */
package app.payment2

import com.galvara.core.model.GroupException
import com.galvara.core.model.Result
import com.galvara.core.model.payment.exception.CardInputException
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest

/** Pay by card: a typed card is checked field by field before it is turned into a token. */
class CardInputTest : ProgramTest() {

    private val host = FakeHost { _, _ -> 404 to "{}" }
    private val koin = startProgram(host)

    /** The failures of one card, as di/PaymentDefinitions.kt's use case reports them together. */
    private fun refused(name: String, number: String, month: Int?, year: Int?, code: String) = runBlocking {
        ((koin.get<AddCardUseCase2>()(CardInputParams(name, number, month, year, code)) as Result.Error).exception as GroupException).exceptions
    }

    @Test
    fun everyWrongFieldIsReportedAtOnceAndACardExpiredLastMonthIsRefused() {
        assertEquals(listOf(CardInputException.CardInputInvalidCardNumberException, CardInputException.CardInputEmptyCardHolderOrIncorrectException,
            CardInputException.CardInputInvalidExpirationDateException, CardInputException.CardInputInvalidSecurityCodeException),
            refused("", "4242424242424", 13, 99, "12"))

        // Calendar months count from 0, hence the +1, and the year is cut to two digits by % 100.
        // For example, a Calendar.MONTH of 2 is passed as 3, and a year ending in 29 is passed as
        // 29.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        assertEquals(listOf(CardInputException.CardInputInvalidExpirationDateException),
            refused("Ann Lee", "4242424242424242", lastMonth.get(Calendar.MONTH) + 1, lastMonth.get(Calendar.YEAR) % 100, "123"))
        // An empty host.calls shows that a refused card stops before any network request.
        assertEquals(emptyList<Any>(), host.calls)
    }
}
