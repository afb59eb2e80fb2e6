package app.doctor.appointment

import android.view.View
import app.dialog2.PrimaryDialogFragment
import app.home2.NavigationEvent
import app.payment.checkout.DefaultValueSupplier
import app.ui.components.DismissHandler

/**
 * Kind 0 sends a NavigationEvent with no target; any other kind shows the notice dialog under the
 * "PrimaryNoticeDialog" tag.
 */
class MeetDoctorClickListener2(private val fragment: MeetDoctorFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (kind) {
            0 -> fragment.homeViewModel.value.sendAction(NavigationEvent(null))
            else -> {
                val title = fragment.getString(2132018899)
                val value = fragment.getString(2132017794)
                PrimaryDialogFragment(title, value, DismissHandler(DefaultValueSupplier(12), 19)).show(fragment.parentFragmentManager.beginTransaction(), "PrimaryNoticeDialog")
            }
        }
    }
}
