/*
 * Runs one click action for UserPrivilegeListFragment, chosen by kind. Kind 0 calls onPostCreate.
 * Kinds 3 and 4 navigate to the bindable list for insurance or employee benefits. Kinds 1, 2 and
 * any other kind open the same external contact page in a browser.
 */
package app.privilege

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.galvara.core.model.privilege.bindable.PrivilegeType
import com.galvara.privilege.ui.UserPrivilegeListFragment

class UserPrivilegeClickHandler(
    val fragment: UserPrivilegeListFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> {
                fragment.onPostCreate()
            }
            // Kinds 1, 2 and the fallback build identical ACTION_VIEW intents, so changing the
            // page means editing all three.
            1 -> {
                // Nothing opens while the fragment is detached. If no app handles the view intent,
                // startActivity throws ActivityNotFoundException.
                fragment.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://contact.example")
                    )
                )
            }
            2 -> {
                fragment.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://contact.example")
                    )
                )
            }
            3 -> {
                // findNavController throws IllegalStateException outside a navigation host. The
                // directions carry the PrivilegeType as the navigation argument.
                fragment.findNavController().navigate(
                    UserPrivilegeListToBindableDirections(
                        PrivilegeType.INSURANCE
                    )
                )
            }
            4 -> {
                fragment.findNavController().navigate(
                    UserPrivilegeListToBindableDirections(
                        PrivilegeType.EMPLOYEE_BENEFIT
                    )
                )
            }
            else -> {
                fragment.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://contact.example")
                    )
                )
            }
        }
    }
}
