/*
 * Navigation arguments holding one non-null paymentChannelGroup string read from a Bundle;
 * equality and hash code depend only on that string.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

class PaymentChannelGroupArgs(@JvmField val paymentChannelGroup: String) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentChannelGroupArgs) {
            return false
        }
        // Two instances with equal strings are equal regardless of identity.
        return paymentChannelGroup == other.paymentChannelGroup
    }

    override fun hashCode(): Int {
        return paymentChannelGroup.hashCode()
    }

    override fun toString(): String {
        return "AddCardBottomSheetFragmentArgs(paymentChannelGroup=$paymentChannelGroup)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentChannelGroupArgs {
            // Sets the class loader before reading, so values are unparcelled with this class's
            // loader.
            bundle.setClassLoader(PaymentChannelGroupArgs::class.java.classLoader)
            // A missing key and a key present with a null value both throw
            // IllegalArgumentException, each with its own message.
            if (!bundle.containsKey("paymentChannelGroup")) {
                throw IllegalArgumentException("Required argument \"paymentChannelGroup\" is missing and does not have an android:defaultValue")
            }
            val string = bundle.getString("paymentChannelGroup")
                ?: throw IllegalArgumentException("Argument \"paymentChannelGroup\" is marked as non-null but was passed a null value.")
            return PaymentChannelGroupArgs(string)
        }
    }
}
