/*
 * Navigation directions that carry one PrivilegeBenefit to the destination bound to the
 * list-to-detail action id. Each read of arguments builds a new Bundle that holds the benefit
 * under the key "privilegePromotionalData". Equality and hash code depend only on the carried
 * benefit, so two instances with equal benefits count as the same directions.
 */
package app.doctor.nav

import com.weldalia.elrotra.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import java.io.Serializable

class AgreementAcceptanceCoroutine(
    val privilegePromotionalData: PrivilegeBenefit
) : NavDirections {

    override val actionId: Int = R.id.action_privilege_benefit_list_to_detail


    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check tests the declared class PrivilegeBenefit rather than the runtime object,
            // and Parcelable is tried before Serializable. If the class is neither, every read of
            // arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PrivilegeBenefit::class.java)) {
                result.putParcelable("privilegePromotionalData", this.privilegePromotionalData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PrivilegeBenefit::class.java)) {
                result.putSerializable("privilegePromotionalData", this.privilegePromotionalData as Serializable)
            } else {
                throw UnsupportedOperationException("${PrivilegeBenefit::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun hashCode(): Int = privilegePromotionalData.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementAcceptanceCoroutine) return false

        if (privilegePromotionalData != other.privilegePromotionalData) return false

        return true
    }

    override fun toString(): String {
        return "ActionPrivilegeBenefitListFragmentToPrivilegeBenefitDetailFragment(" +
                "privilegePromotionalData=$privilegePromotionalData" +
                ")"
    }
}
