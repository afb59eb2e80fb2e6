/*
 * Holds the sessionId navigation argument and rebuilds it from a Bundle. fromBundle requires the
 * key to be present and its string to be non-null. A missing key and a null value each raise
 * IllegalArgumentException, so the caller never gets an args object without a session.
 */
package app.auth2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgotPINPhoneOTPVerificationFragmentArgs(
    val sessionId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotPINPhoneOTPVerificationFragmentArgs {
      bundle.setClassLoader(ForgotPINPhoneOTPVerificationFragmentArgs::class.java.classLoader)
      val __sessionId : String?
      if (bundle.containsKey("sessionId")) {
        __sessionId = bundle.getString("sessionId")
        if (__sessionId == null) {
          throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
      }
      return ForgotPINPhoneOTPVerificationFragmentArgs(__sessionId)
    }
  }
}
