/*
 * Rebuilds the register OTP screen's two required String arguments, sessionId and phoneNumber,
 * from a Bundle. fromBundle checks them in that order. It throws IllegalArgumentException on the
 * first one that is missing or null, so a bundle lacking both reports only sessionId.
 */
package app.auth2

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterOTPVerificationFragmentArgs(
    val sessionId: String,
    val phoneNumber: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterOTPVerificationFragmentArgs {
            val __sessionId : String?
            if (run { bundle.classLoader = RegisterOTPVerificationFragmentArgs::class.java.classLoader; bundle.containsKey("sessionId") }) {
                __sessionId = bundle.getString("sessionId")
                if (__sessionId == null) {
                    throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                // A key stored with an explicit null value passes containsKey but fails the check
                // below; an empty string is accepted as is.
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return RegisterOTPVerificationFragmentArgs(__sessionId, __phoneNumber)
        }
    }
}
