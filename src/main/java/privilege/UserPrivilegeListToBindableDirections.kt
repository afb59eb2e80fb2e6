/*
 * A navigation action from the user privilege list to the bindable privilege list that carries one
 * PrivilegeType argument under the key privilegeType.
 */
package privilege

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.privilege.bindable.PrivilegeType
import com.galvara.privilege.R
import java.io.Serializable

public data class UserPrivilegeListToBindableDirections(
        public val privilegeType: PrivilegeType
) : NavDirections {
    override val actionId: Int get() = R.id.actionUserPrivilegeListFragmentToBindablePrivilegeListFragment

    /**
     * A new Bundle is built on each access. The check is made against the PrivilegeType class
     * rather than the value, so every call takes the same branch. An enum type passes the
     * Serializable check, because Java enums implement Serializable.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PrivilegeType::class.java)) {
            result.putParcelable("privilegeType", this.privilegeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrivilegeType::class.java)) {
            result.putSerializable("privilegeType", this.privilegeType as Serializable)
        } else {
            throw UnsupportedOperationException(PrivilegeType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public override fun toString(): String =
            "ActionUserPrivilegeListFragmentToBindablePrivilegeListFragment(privilegeType=" + privilegeType + ")"
}
