/*
 * Singleton function that turns an inflated view into the card details view binding by binding
 * that existing view.
 */
package app.payment.manage

import android.view.View
import com.galvara.payment.databinding.FragmentManageCardDetailsBinding

object CardDetailsBindingFactory : Function1<View, FragmentManageCardDetailsBinding> {
    override fun invoke(view: View): FragmentManageCardDetailsBinding {
        return FragmentManageCardDetailsBinding.bind(view)
    }
}
