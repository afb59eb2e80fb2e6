/*
 * Navigation directions from PIN setup to the personal info screen, carrying the register param,
 * three consent params and a PIN. Each read of arguments builds a new Bundle, with the strings
 * written by putString. Each param is written by putParcelable or putSerializable, depending on
 * which interface its declared class implements. The four keys other than pin match the names
 * PinSetupFragmentArgs.fromBundle reads. Equality, hash and string form cover all five fields.
 */
package app.auth2

import com.weldalia.elrotra.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import com.galvara.legal.model.consent.TermConditionAndPolicyNavParam
import java.io.Serializable

class PinSetupToPersonalInfoDirections(
    val registerNavParam: String,
    val termAndConditionNavParam: TermConditionAndPolicyNavParam,
    val acceptedConsentsNavParam: AcceptedConsentsNavParam,
    val rejectedConsentsNavParam: RejectedConsentsNavParam,
    val pin: String
) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinSetupToPersonalInfoDirections) return false

        if (registerNavParam != other.registerNavParam) return false
        if (termAndConditionNavParam != other.termAndConditionNavParam) return false
        if (acceptedConsentsNavParam != other.acceptedConsentsNavParam) return false
        if (rejectedConsentsNavParam != other.rejectedConsentsNavParam) return false
        if (pin != other.pin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = registerNavParam.hashCode()
        result = 31 * result + termAndConditionNavParam.hashCode()
        result = 31 * result + acceptedConsentsNavParam.hashCode()
        result = 31 * result + rejectedConsentsNavParam.hashCode()
        // The hash uses the same 31-multiplier fold as PinSetupFragmentArgs, extended by one
        // field. For example, field hashes 1 to 5 give 31810·31 + 5 = 986115.
        result = 31 * result + pin.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionPinSetupFragmentToPersonalInfoFragment(" +
                "registerNavParam=$registerNavParam, " +
                "termAndConditionNavParam=$termAndConditionNavParam, " +
                "acceptedConsentsNavParam=$acceptedConsentsNavParam, " +
                "rejectedConsentsNavParam=$rejectedConsentsNavParam, " +
                "pin=$pin)"
    }

    override val actionId: Int
        get() = R.id.action_pinSetupFragment_to_personalInfoRegistrationFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("registerNavParam", registerNavParam)

            // Parcelable is tested first, so a class that implements both interfaces is written as
            // a Parcelable. The test is on the declared class, so every read of arguments takes
            // the same branch.
            if (Parcelable::class.java.isAssignableFrom(TermConditionAndPolicyNavParam::class.java)) {
                putParcelable("termAndConditionNavParam", termAndConditionNavParam as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TermConditionAndPolicyNavParam::class.java)) {
                putSerializable("termAndConditionNavParam", termAndConditionNavParam as Serializable)
            } else {
                // Thrown while the Bundle is being built, so any read of arguments fails for a
                // param class that implements neither interface.
                throw UnsupportedOperationException(
                    "${TermConditionAndPolicyNavParam::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            if (Parcelable::class.java.isAssignableFrom(AcceptedConsentsNavParam::class.java)) {
                putParcelable("acceptedConsentsNavParam", acceptedConsentsNavParam as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AcceptedConsentsNavParam::class.java)) {
                putSerializable("acceptedConsentsNavParam", acceptedConsentsNavParam as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${AcceptedConsentsNavParam::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            if (Parcelable::class.java.isAssignableFrom(RejectedConsentsNavParam::class.java)) {
                putParcelable("rejectedConsentsNavParam", rejectedConsentsNavParam as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RejectedConsentsNavParam::class.java)) {
                putSerializable("rejectedConsentsNavParam", rejectedConsentsNavParam as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${RejectedConsentsNavParam::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // PinSetupFragmentArgs.fromBundle reads only the other four keys, so pin is not part
            // of that args class.
            putString("pin", pin)
        }
}
