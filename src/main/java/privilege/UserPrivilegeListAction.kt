/*
 * A no-argument click handler whose behaviour is chosen by kind. 0 forwards to the fragment's
 * onActionClick. 3 and 4 navigate to the bindable privilege list for insurance or for employee
 * benefits. Every other value, including 1 and 2, opens an external web page with an ACTION_VIEW
 * intent.
 */
package privilege

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.galvara.core.model.privilege.bindable.PrivilegeType
import com.galvara.privilege.ui.UserPrivilegeListFragment

class UserPrivilegeListAction(
    val fragment: UserPrivilegeListFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.onActionClick()
            }
            3 -> {
                // The two navigation branches differ only in the PrivilegeType passed to the
                // destination.
                val controller: NavController = fragment.findNavController()
                controller.navigate(BindablePrivilegeListDirection(PrivilegeType.INSURANCE))
            }
            4 -> {
                val controller: NavController = fragment.findNavController()
                controller.navigate(BindablePrivilegeListDirection(PrivilegeType.EMPLOYEE_BENEFIT))
            }
            else -> {
                // activity is null when the fragment is not attached to an activity, and then the
                // click does nothing.
                val context = fragment.activity
                if (context != null) {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://contact.example/line")))
                }
            }
        }
    }
}
