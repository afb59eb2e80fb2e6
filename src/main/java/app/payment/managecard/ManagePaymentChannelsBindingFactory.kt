/*
 * Builds FragmentManagePaymentChannelsBinding from a root view by looking up the add card button,
 * the card list and the toolbar by ID and wrapping them with the root. A lookup that finds nothing
 * stops the build with a NullPointerException naming the ID that was missing. The constructor
 * parameters are not stored, and the shared INSTANCE is the object used.
 */
package app.payment.managecard

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentManagePaymentChannelsBinding

class ManagePaymentChannelsBindingFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (View) -> FragmentManagePaymentChannelsBinding {

    override fun invoke(root: View): FragmentManagePaymentChannelsBinding {
        // id always holds the view being looked up, so the error names the first one missing; for
        // example, if the button and list are found but not the toolbar, the message names
        // R.id.toolbar.
        var id = R.id.btn_add_new_card
        val rltAddAddress = ViewBindings.findChildViewById<SecondaryButtonView>(root, R.id.btn_add_new_card)
        if (rltAddAddress != null) {
            id = R.id.rc_cards
            val rcCards = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rc_cards)
            if (rcCards != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<ToolbarView>(root, R.id.toolbar)
                if (toolbar != null) {
                    // The root must be a LinearLayout, or the cast throws ClassCastException.
                    return FragmentManagePaymentChannelsBinding(
                        root as LinearLayout,
                        rltAddAddress,
                        rcCards,
                        toolbar,
                    )
                }
            }
        }

        // Reached only when one of the three lookups returned null.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        val INSTANCE = ManagePaymentChannelsBindingFactory(
            1,
            FragmentManagePaymentChannelsBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/galvara/payment/databinding/FragmentManagePaymentChannelsBinding;",
            0
        )
    }
}
