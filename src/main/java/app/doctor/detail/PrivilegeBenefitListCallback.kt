/*
 * Handles one of two callbacks chosen by switchId. 0 takes the benefit list and submits it to the
 * fragment's adapter; any other value takes a single benefit and navigates to its detail screen.
 */
package app.doctor.detail

import androidx.navigation.fragment.findNavController
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import com.galvara.doctor.ui.PrivilegeBenefitListFragment

internal class PrivilegeBenefitListCallback(
    private val fragment: PrivilegeBenefitListFragment,
    private val switchId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(args: Any?) {
        when (this.switchId) {
            0 -> {
                // The cast checks only that args is a List; its elements are not checked here.
                val privilegeBenefit = args as List<PrivilegeBenefit>
                fragment.benefitAdapter.submitList(privilegeBenefit)
            }
            else -> {
                val privilegeBenefit = args as PrivilegeBenefit
                fragment.findNavController().navigate(PrivilegeBenefitListToDetailDirections(privilegeBenefit))
            }
        }
    }
}
