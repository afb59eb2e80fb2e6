/*
 * Holds the two navigation arguments of the PIN screen and rebuilds them from a Bundle, requiring
 * both keys to be present with non-null string values. Each missing key or null value throws
 * IllegalArgumentException naming that argument, and sessionId is checked before validatedToken.
 */
package app.auth2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PinFragmentArgs(
    val sessionId: String,
    val validatedToken: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PinFragmentArgs {

            // The bundle's class loader is set first, as a side step inside run, before the
            // presence check on sessionId.
            if (!run { bundle.classLoader = PinFragmentArgs::class.java.classLoader; bundle.containsKey("sessionId") }
            )
                throw IllegalArgumentException(
                    "Required argument \"sessionId\" is missing and does not have an android:defaultValue"
                )

            // A key that is present but mapped to null, or to a non-String value, gives null here
            // and so throws.
            val sessionId = bundle.getString("sessionId")
                ?: throw IllegalArgumentException(
                    "Argument \"sessionId\" is marked as non-null but was passed a null value."
                )


            if (!bundle.containsKey("validatedToken"))
                throw IllegalArgumentException(
                    "Required argument \"validatedToken\" is missing and does not have an android:defaultValue"
                )

            val validatedToken = bundle.getString("validatedToken")
                ?: throw IllegalArgumentException(
                    "Argument \"validatedToken\" is marked as non-null but was passed a null value."
                )

            return PinFragmentArgs(
                sessionId,
                validatedToken
            )
        }
    }
}
