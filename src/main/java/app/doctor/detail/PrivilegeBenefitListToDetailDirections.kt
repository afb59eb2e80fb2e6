/*
 * Navigation action that carries one PrivilegeBenefit to the detail destination. The benefit is
 * its only state, so equality and hash code depend on it alone. Each read of arguments builds a
 * fresh Bundle that holds the benefit under the key privilegePromotionalData.
 */
package app.doctor.detail

import com.weldalia.elrotra.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import java.io.Serializable

public class PrivilegeBenefitListToDetailDirections(
    public val privilegePromotionalData: PrivilegeBenefit
) : NavDirections {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivilegeBenefitListToDetailDirections) return false
        if (privilegePromotionalData != other.privilegePromotionalData) return false
        return true
    }

    public override val actionId: Int = R.id.action_privilege_benefit_list_to_detail

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, not on the instance, so every value takes
            // the same branch. Parcelable wins when a class implements both interfaces. A class
            // that implements neither makes every read of arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PrivilegeBenefit::class.java)) {
                result.putParcelable("privilegePromotionalData", privilegePromotionalData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PrivilegeBenefit::class.java)) {
                result.putSerializable("privilegePromotionalData", privilegePromotionalData as Serializable)
            } else {
                throw UnsupportedOperationException(PrivilegeBenefit::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Matches equals, which compares only the benefit, so equal directions always produce equal
     * hash codes.
     */
    public override fun hashCode(): Int {
        var result = privilegePromotionalData.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ActionPrivilegeBenefitListFragmentToPrivilegeBenefitDetailFragment(privilegePromotionalData=$privilegePromotionalData)"
    }
}
