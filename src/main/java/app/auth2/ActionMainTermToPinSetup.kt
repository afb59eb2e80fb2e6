/*
 * Carries a registration string and three terms-and-consent parameters as a navigation action from
 * the terms screen to PIN setup. The navigation library reads actionId to pick the route and
 * arguments to fill the destination's bundle. Each bundle key is the same as the property name, so
 * the destination must read these exact keys. equals and hashCode both use all four fields, so two
 * actions built from equal parameters count as the same action.
 */
package app.auth2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.iam.R
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import com.galvara.legal.model.consent.TermConditionAndPolicyNavParam
import java.io.Serializable

class ActionMainTermToPinSetup(
    val registerNavParam: String,
    val termAndConditionNavParam: TermConditionAndPolicyNavParam,
    val acceptedConsentsNavParam: AcceptedConsentsNavParam,
    val rejectedConsentsNavParam: RejectedConsentsNavParam,
) : NavDirections {

    /**
     * Returns the generated resource id of the action; the navigation graph maps this id to the
     * destination.
     */
    override val actionId: Int get() {
        return R.id.action_mainTermAndConditionFragment_to_pinSetupFragment
    }

    /**
     * A new Bundle is built on every read and nothing is cached, so changes made to the returned
     * bundle do not carry over to the next read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("registerNavParam", this.registerNavParam)
        // The check runs on the declared class, not on the runtime object, so the same branch is
        // taken on every call. Parcelable is tested first, so a type that implements both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TermConditionAndPolicyNavParam::class.java)) {
            result.putParcelable("termAndConditionNavParam", this.termAndConditionNavParam as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TermConditionAndPolicyNavParam::class.java)) {
            result.putSerializable("termAndConditionNavParam", this.termAndConditionNavParam as Serializable)
        } else {
            // Thrown when arguments is read, not when the action is constructed, so an unsupported
            // type only fails at navigation time.
            throw UnsupportedOperationException(TermConditionAndPolicyNavParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AcceptedConsentsNavParam::class.java)) {
            result.putParcelable("acceptedConsentsNavParam", this.acceptedConsentsNavParam as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AcceptedConsentsNavParam::class.java)) {
            result.putSerializable("acceptedConsentsNavParam", this.acceptedConsentsNavParam as Serializable)
        } else {
            throw UnsupportedOperationException(AcceptedConsentsNavParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(RejectedConsentsNavParam::class.java)) {
            result.putParcelable("rejectedConsentsNavParam", this.rejectedConsentsNavParam as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RejectedConsentsNavParam::class.java)) {
            result.putSerializable("rejectedConsentsNavParam", this.rejectedConsentsNavParam as Serializable)
        } else {
            throw UnsupportedOperationException(RejectedConsentsNavParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Compares field by field and returns false at the first mismatch; the reference check at the
     * top is a shortcut for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMainTermToPinSetup) return false
        val registerNavParam: Boolean = this.registerNavParam == other.registerNavParam
        if (!registerNavParam) return false
        val termAndConditionNavParam: Boolean = this.termAndConditionNavParam == other.termAndConditionNavParam
        if (!termAndConditionNavParam) return false
        val acceptedConsentsNavParam: Boolean = this.acceptedConsentsNavParam == other.acceptedConsentsNavParam
        if (!acceptedConsentsNavParam) return false
        val rejectedConsentsNavParam: Boolean = this.rejectedConsentsNavParam == other.rejectedConsentsNavParam
        if (!rejectedConsentsNavParam) {
            return false
        }
        return true
    }

    /**
     * Uses the same fields as equals, in a fixed order with multiplier 31: with field hashes
     * h0..h3 the result is ((h0*31+h1)*31+h2)*31+h3. Int overflow wraps silently, so the sign of
     * the result has no meaning.
     */
    override fun hashCode(): Int {
        var hash: Int = this.registerNavParam.hashCode()
        hash = hash * 31 + this.termAndConditionNavParam.hashCode()
        hash = hash * 31 + this.acceptedConsentsNavParam.hashCode()
        hash = hash * 31 + this.rejectedConsentsNavParam.hashCode()
        return hash
    }

    /**
     * The label is the longer name ActionMainTermAndConditionFragmentToPinSetupFragment, not the
     * class name, so logs show that label.
     */
    override fun toString(): String {
        return "ActionMainTermAndConditionFragmentToPinSetupFragment(registerNavParam=${this.registerNavParam}, termAndConditionNavParam=${this.termAndConditionNavParam}, acceptedConsentsNavParam=${this.acceptedConsentsNavParam}, rejectedConsentsNavParam=${this.rejectedConsentsNavParam})"
    }
}
