package app.privilege

import android.view.View
import com.galvara.privilege.databinding.FragmentBindablePrivilegeListBinding

object BindablePrivilegeListBinder {
    /**
     * Binds an already inflated view; it does not inflate a layout itself.
     */
    val bindingFactory: (p0: View) -> FragmentBindablePrivilegeListBinding =
        { p0: View -> FragmentBindablePrivilegeListBinding.bind(p0) }
}
