/*
 * Describes one navigation action from the user privilege list to the bindable privilege list,
 * carrying a single privilegeType argument. The action id and argument bundle are computed on each
 * read. Equality, hash code and text form all depend only on privilegeType, so two instances with
 * equal types count as the same directions.
 */
package app.privilege

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.core.model.privilege.bindable.PrivilegeType
import com.galvara.privilege.R
import java.io.Serializable

class UserPrivilegeListToBindableDirections(
    val privilegeType: PrivilegeType,
) : NavDirections {
    override val actionId: Int get() = R.id.action_userPrivilegeListFragment_to_bindablePrivilegeListFragment

    /**
     * A new Bundle is built on every access. The Parcelable check is tried before Serializable, so
     * a type implementing both is stored with putParcelable under the key privilegeType.
     */
    override val arguments: Bundle get() {
        return Bundle().also { bundle ->
            when {
                Parcelable::class.java.isAssignableFrom(PrivilegeType::class.java) -> {
                    bundle.putParcelable("privilegeType", this.privilegeType as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(PrivilegeType::class.java) -> {
                    bundle.putSerializable("privilegeType", this.privilegeType as Serializable)
                }
                else -> throw UnsupportedOperationException(
                    "${PrivilegeType::class.java.name} must implement Parcelable" +
                        " or Serializable or must be an Enum.",
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means an instance is never equal to an object
        // of another class, even a subclass.
        if (other == null || javaClass != other.javaClass) return false
        other as UserPrivilegeListToBindableDirections
        return privilegeType == other.privilegeType
    }

    override fun hashCode(): Int {
        return privilegeType.hashCode()
    }

    override fun toString(): String {
        return "ActionUserPrivilegeListFragmentToBindablePrivilegeListFragment" +
            "(privilegeType=" + privilegeType + ")"
    }
}
