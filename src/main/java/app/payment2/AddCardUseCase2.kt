/*
 * Checks raw card input and, if it is acceptable, asks the payment repository for a one-time card
 * token. Card number, holder name, expiry and security code are each checked in turn. Every
 * failure is collected into a list rather than stopping at the first. A non-empty list is returned
 * as one GroupException. Only fully valid input reaches generateCardToken.
 */
package app.payment2

import result.Result2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Failure
import com.galvara.core.model.GroupException
import com.galvara.core.model.payment.CardSpec
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.exception.CardInputException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class AddCardUseCase2(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<CardInputParams, ChannelModel.OneTimeUseCard>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    override suspend fun execute(params: CardInputParams): Result2<ChannelModel.OneTimeUseCard> {
        val exceptions = arrayListOf<Exception>()

        val cardNumber = params.number
        val cardNumberLength = cardNumber.length
        // until excludes the upper bound, so lengths 14 to 16 pass: a 16-digit number is accepted,
        // a 17-digit one is not.
        if (cardNumberLength in CARD_NUMBER_MIN until CARD_NUMBER_MAX) {
            // valid
        } else {
            exceptions.add(CardInputException.CardInputInvalidCardNumberException)
        }

        val cardHolderName = params.name
        if (cardHolderName.isEmpty()) {
            exceptions.add(CardInputException.CardInputEmptyCardHolderOrIncorrectException)
        }

        val year = params.expirationYear
        val month = params.expirationMonth
        // A missing month or year, or a month outside 1 to 12, makes the expiry invalid without
        // any date comparison.
        if (month != null && year != null && (MONTH_MIN..MONTH_MAX).contains(month)) {
            // Expiration years are compared by their last two digits
            val currentYear = (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).get(Calendar.YEAR) % 100
            if (year < currentYear) {
                exceptions.add(CardInputException.CardInputInvalidExpirationDateException)
            } else if (year == currentYear) {
                // Calendar.MONTH is zero-based, so adding 1 lines it up with the 1 to 12 input; in
                // the current year, month 3 fails when the current month is 5.
                val currentMonth = (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).get(Calendar.MONTH) + 1
                if (month < currentMonth) {
                    exceptions.add(CardInputException.CardInputInvalidExpirationDateException)
                }
            }
        } else {
            exceptions.add(CardInputException.CardInputInvalidExpirationDateException)
        }

        val securityCode = params.securityCode
        val codeLength = securityCode.length
        // The range excludes 5, so only 3- or 4-character codes pass.
        if (codeLength in CODE_MIN until CODE_MAX) {
            // valid
        } else {
            exceptions.add(CardInputException.CardInputInvalidSecurityCodeException)
        }

        (if (exceptions.isEmpty()) null else GroupException(exceptions))?.let {
            return Failure(it)
        }

        // Reaching this point means the expiry branch saw non-null month and year, so the !!
        // assertions hold.
        val cardSpec = CardSpec(
            name = params.name,
            number = params.number,
            expirationMonth = month!!,
            expirationYear = year!!,
            securityCode = params.securityCode
        )

        return paymentRepository.generateCardToken(cardSpec)
    }

    /**
     * Each MAX value is used with until and is therefore exclusive; MONTH_MAX is used with .. and
     * is inclusive.
     */
    companion object {
        const val CARD_NUMBER_MIN = 14
        const val CARD_NUMBER_MAX = 17

        const val MONTH_MIN = 1
        const val MONTH_MAX = 12

        const val CODE_MIN = 3
        const val CODE_MAX = 5
    }
}
