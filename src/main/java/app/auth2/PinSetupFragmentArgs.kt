/*
 * Holds the four navigation arguments of the PIN setup screen and rebuilds them from a Bundle.
 * fromBundle checks the keys in a fixed order: registerNavParam, termAndConditionNavParam,
 * acceptedConsentsNavParam, then rejectedConsentsNavParam. It throws on the first key that is
 * missing, null or of an unsupported type, so any returned instance has all four values set.
 * Equality and hash cover the four fields in that same order.
 */
package app.auth2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import com.galvara.legal.model.consent.TermConditionAndPolicyNavParam
import java.io.Serializable

class PinSetupFragmentArgs(
    val registerNavParam: String,
    val termAndConditionNavParam: TermConditionAndPolicyNavParam,
    val acceptedConsentsNavParam: AcceptedConsentsNavParam,
    val rejectedConsentsNavParam: RejectedConsentsNavParam
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinSetupFragmentArgs) return false
        if (registerNavParam != other.registerNavParam) return false
        if (termAndConditionNavParam != other.termAndConditionNavParam) return false
        if (acceptedConsentsNavParam != other.acceptedConsentsNavParam) return false
        if (rejectedConsentsNavParam != other.rejectedConsentsNavParam) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash folds as ((a·31 + b)·31 + c)·31 + d with wrapping Int arithmetic. For example,
        // field hashes 1, 2, 3 and 4 give 29791 + 1922 + 93 + 4 = 31810.
        var result = registerNavParam.hashCode()
        result = 31 * result + termAndConditionNavParam.hashCode()
        result = 31 * result + acceptedConsentsNavParam.hashCode()
        result = 31 * result + rejectedConsentsNavParam.hashCode()
        return result
    }

    override fun toString(): String {
        return "PinSetupFragmentArgs(registerNavParam=$registerNavParam, termAndConditionNavParam=$termAndConditionNavParam, acceptedConsentsNavParam=$acceptedConsentsNavParam, rejectedConsentsNavParam=$rejectedConsentsNavParam)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PinSetupFragmentArgs {
            // javaClass is assigned only just before an UnsupportedOperationException, to name the
            // type in its message. The class loader set below lets the Bundle unmarshal the param
            // classes when the reads that follow touch them.
            val javaClass: Class<*>
            val registerNavParam: String?
            var termAndConditionNavParam: TermConditionAndPolicyNavParam?
            var acceptedConsentsNavParam: AcceptedConsentsNavParam?
            var rejectedConsentsNavParam: RejectedConsentsNavParam?
            bundle.`setClassLoader`(PinSetupFragmentArgs::class.java.classLoader)
            // Presence and nullness are checked separately. A missing key and a key mapped to null
            // end in IllegalArgumentExceptions with different messages.
            if (bundle.containsKey("registerNavParam")) {
                registerNavParam = bundle.getString("registerNavParam")
                if (registerNavParam == null) {
                    throw IllegalArgumentException("Argument \"registerNavParam\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registerNavParam\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("termAndConditionNavParam")) {
                // The interface check looks at the declared class, not the stored object, so it
                // gives the same result on every call. Only a class implementing neither interface
                // reaches the UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TermConditionAndPolicyNavParam::class.java) || `Serializable`::class.java.isAssignableFrom(
                        TermConditionAndPolicyNavParam::class.java
                    )
                ) {
                    // bundle.get returns the stored object untyped. If the key holds a value of
                    // another type, the nullable cast throws ClassCastException before the null
                    // check is reached.
                    termAndConditionNavParam =
                        bundle.get("termAndConditionNavParam") as TermConditionAndPolicyNavParam?
                    if (termAndConditionNavParam == null) {
                        throw IllegalArgumentException("Argument \"termAndConditionNavParam\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    javaClass = TermConditionAndPolicyNavParam::class.java
                    throw UnsupportedOperationException(
                        javaClass.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"termAndConditionNavParam\" is missing and does not have an android:defaultValue")
            }
            // Same three-way check as above: a missing key, a null value or an unsupported class
            // each throw, and only a non-null value of the right type is kept.
            if (bundle.containsKey("acceptedConsentsNavParam")) {
                if (Parcelable::class.java.isAssignableFrom(AcceptedConsentsNavParam::class.java) || `Serializable`::class.java.isAssignableFrom(
                        AcceptedConsentsNavParam::class.java
                    )
                ) {
                    acceptedConsentsNavParam =
                        bundle.get("acceptedConsentsNavParam") as AcceptedConsentsNavParam?
                    if (acceptedConsentsNavParam == null) {
                        throw IllegalArgumentException("Argument \"acceptedConsentsNavParam\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    javaClass = AcceptedConsentsNavParam::class.java
                    throw UnsupportedOperationException(
                        javaClass.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"acceptedConsentsNavParam\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("rejectedConsentsNavParam")) {
                if (Parcelable::class.java.isAssignableFrom(RejectedConsentsNavParam::class.java) || `Serializable`::class.java.isAssignableFrom(
                        RejectedConsentsNavParam::class.java
                    )
                ) {
                    rejectedConsentsNavParam =
                        bundle.get("rejectedConsentsNavParam") as RejectedConsentsNavParam?
                    if (rejectedConsentsNavParam == null) {
                        throw IllegalArgumentException("Argument \"rejectedConsentsNavParam\" is marked as non-null but was passed a null value.")
                    }
                    // This is the only successful return, and it is reached only after all four
                    // keys passed their checks.
                    return PinSetupFragmentArgs(registerNavParam, termAndConditionNavParam, acceptedConsentsNavParam, rejectedConsentsNavParam)
                }
                // Unlike the earlier blocks, this one has no else. Control gets here only when the
                // type check fails, while a missing key skips the block and reaches the final
                // throw.
                javaClass = RejectedConsentsNavParam::class.java
                throw UnsupportedOperationException(
                    javaClass.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            throw IllegalArgumentException("Required argument \"rejectedConsentsNavParam\" is missing and does not have an android:defaultValue")
        }
    }

}
