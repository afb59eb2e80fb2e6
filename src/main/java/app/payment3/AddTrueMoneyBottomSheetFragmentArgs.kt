/*
 * Reads the navigation argument for the add bottom sheet out of a Bundle and wraps it in a NavArgs
 * data class. fromBundle either returns an instance holding a non-null paymentChannelSingle string
 * or throws IllegalArgumentException, so callers never get a partly filled object.
 */
package app.payment3

import android.os.Bundle
import androidx.navigation.NavArgs
import util.bundleHasKey

data class AddTrueMoneyBottomSheetFragmentArgs(
    val paymentChannelSingle: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddTrueMoneyBottomSheetFragmentArgs {
            // Declared nullable because Bundle.getString may return null; the checks below narrow
            // it so the constructor receives a String.
            val __paymentChannelSingle: String?
            if (bundleHasKey(
                    bundle,
                    "bundle",
                    AddTrueMoneyBottomSheetFragmentArgs::class.java,
                    "paymentChannelSingle"
                )
            ) {
                __paymentChannelSingle = bundle.getString("paymentChannelSingle")
                // A key that is present but holds null is rejected just like a missing key, which
                // keeps the non-null property contract.
                if (__paymentChannelSingle == null) {
                    throw java.lang.IllegalArgumentException(
                        "Argument \"paymentChannelSingle\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"paymentChannelSingle\" is missing and does not have an android:defaultValue"
                )
            }

            return AddTrueMoneyBottomSheetFragmentArgs(__paymentChannelSingle)
        }
    }
}
