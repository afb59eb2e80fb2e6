/*
 * Holds the four arguments the payment success screen needs and rebuilds them from a navigation
 * Bundle. fromBundle checks the keys in the order paymentRef, paymentSummaryToken, paidToken,
 * payload. It throws IllegalArgumentException on the first key that is absent or holds null, so a
 * caller gets all four values or none. The payload is read only if its declared class is
 * Parcelable or Serializable; otherwise UnsupportedOperationException is thrown.
 */
package app.payment.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.payment.CheckOutPayload
import java.io.Serializable

/**
 * All four properties are non-null. As a data class, two instances with equal values compare
 * equal.
 */
data class PaymentSuccessFragmentArgs(
    val paymentRef: String,
    val paymentSummaryToken: String,
    val paidToken: String,
    val payload: CheckOutPayload,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSuccessFragmentArgs {
            // The class loader is set before any read so the bundle can find the payload's own
            // class when it is unmarshalled further down.
            bundle.classLoader = PaymentSuccessFragmentArgs::class.java.classLoader
            val paymentRef: String
            if (bundle.containsKey("paymentRef")) {
                val paymentRef2 = bundle.getString("paymentRef")
                if (paymentRef2 != null) {
                    paymentRef = paymentRef2
                } else {
                    throw java.lang.IllegalArgumentException("Argument \"paymentRef\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"paymentRef\" is missing and does not have an android:defaultValue")
            }
            // From here the checks nest, and each key's throws sit after its block. A missing
            // paymentSummaryToken reaches the last throw in the method, while a present key
            // holding null reaches the throw just before it.
            if (bundle.containsKey("paymentSummaryToken")) {
                val paymentSummaryToken =
                    bundle.getString("paymentSummaryToken")
                if (paymentSummaryToken != null) {
                    if (bundle.containsKey("paidToken")) {
                        val paidToken = bundle.getString("paidToken")
                        if (paidToken != null) {
                            val payload: CheckOutPayload?
                            if (bundle.containsKey("payload")) {
                                // This tests the declared payload class, not the stored value. If
                                // CheckOutPayload implemented neither interface, every call would
                                // fail here even with the key present.
                                if (Parcelable::class.java.isAssignableFrom(CheckOutPayload::class.java) || Serializable::class.java.isAssignableFrom(
                                        CheckOutPayload::class.java
                                    )
                                ) {
                                    // A stored value of another type makes this cast throw
                                    // ClassCastException rather than IllegalArgumentException.
                                    payload =
                                        bundle.get("payload") as CheckOutPayload?
                                    if (payload == null) {
                                        throw java.lang.IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value.")
                                    }
                                } else {
                                    throw java.lang.UnsupportedOperationException(
                                        CheckOutPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                    )
                                }
                            } else {
                                throw java.lang.IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
                            }
                            // Reached only when all four keys are present and non-null. An
                            // empty-string token still passes, because only null is rejected.
                            return PaymentSuccessFragmentArgs(
                                paymentRef,
                                paymentSummaryToken,
                                paidToken,
                                payload
                            )
                        }
                        throw java.lang.IllegalArgumentException("Argument \"paidToken\" is marked as non-null but was passed a null value.")
                    }
                    throw java.lang.IllegalArgumentException("Required argument \"paidToken\" is missing and does not have an android:defaultValue")
                }
                throw java.lang.IllegalArgumentException("Argument \"paymentSummaryToken\" is marked as non-null but was passed a null value.")
            }
            throw java.lang.IllegalArgumentException("Required argument \"paymentSummaryToken\" is missing and does not have an android:defaultValue")
        }
    }
}
