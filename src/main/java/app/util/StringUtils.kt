package app.util

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** String checks of the address and payment forms. */
object StringUtils {
    /** True when [phoneNumber] is a valid number, read with Thailand as the default region (as the registration checks do). */
    @JvmStatic
    fun isValidPhoneNumber(phoneNumber: String?): Boolean {
        if (phoneNumber.isNullOrBlank()) return false
        return try {
            val util = PhoneNumberUtil.getInstance()
            util.isValidNumber(util.parse(phoneNumber, "TH"))
        } catch (e: NumberParseException) {
            false
        }
    }
}

/** Same check as [StringUtils.isValidPhoneNumber]. */
fun String?.isValidPhoneNumber(): Boolean = StringUtils.isValidPhoneNumber(this)
