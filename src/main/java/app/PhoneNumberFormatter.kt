/*
 * Normalizes phone numbers with libphonenumber, parsing them with Thailand as the default region
 * and formatting the result as E.164.
 */
package app

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberFormatter(context: Context) {
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * Normalizes a phone number to E.164 format; numbers starting with 0 are returned unchanged.
     */
    @Throws(NumberParseException::class)
    fun normalizePhoneNumber(phoneNumber: String): String {
        // An empty string throws StringIndexOutOfBoundsException here, because substring(0, 1)
        // needs at least one character.
        val Prefix = phoneNumber.substring(0,1)
        if(Prefix == "0"){
            return phoneNumber
        }else{
            val number = phoneNumberUtil.parse(phoneNumber, "TH")
            return phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
        }
    }

}
