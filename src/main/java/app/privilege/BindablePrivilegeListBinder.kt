/*
 * Holds a factory that turns an inflated view into its generated
 * FragmentBindablePrivilegeListBinding.
 */
package app.privilege

import android.view.View
import com.galvara.privilege.databinding.FragmentBindablePrivilegeListBinding

object BindablePrivilegeListBinder {
    val bindingFactory: (view: View) -> FragmentBindablePrivilegeListBinding =
        { view: View -> FragmentBindablePrivilegeListBinding.bind(view) }
}
