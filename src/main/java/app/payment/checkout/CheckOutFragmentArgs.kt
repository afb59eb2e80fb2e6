/*
 * Holds the checkout screen's one required argument, a CheckOutPayload, and rebuilds it from a
 * navigation Bundle.
 */
package app.payment.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.core.model.payment.CheckOutPayload
import java.io.Serializable

class CheckOutFragmentArgs(val payload: CheckOutPayload) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckOutFragmentArgs {
            // Setting the class loader lets the bundle unpack the app's own payload class.
            bundle.classLoader = CheckOutFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("payload")) {
                throw IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
            }
            // The type check runs before the read, so an unsupported payload type fails with a
            // clear message instead of a bad cast.
            if (!Parcelable::class.java.isAssignableFrom(CheckOutPayload::class.java) &&
                !Serializable::class.java.isAssignableFrom(CheckOutPayload::class.java)) {
                throw UnsupportedOperationException(CheckOutPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected separately from a missing key, so
            // callers see which of the two went wrong.
            val payload = bundle.get("payload") as CheckOutPayload?
            if (payload == null) {
                throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value.")
            }
            return CheckOutFragmentArgs(payload)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckOutFragmentArgs) return false
        if (this.payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return this.payload.hashCode()
    }

    override fun toString(): String {
        return "DefaultCheckOutFragmentArgs(payload=" + this.payload + ")"
    }
}
