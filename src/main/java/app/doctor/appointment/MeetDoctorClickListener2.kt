package app.doctor.appointment

import com.weldalia.elrotra.R
import android.view.View
import app.dialog2.PrimaryDialogFragment
import app.home2.NavigateToSearch
import app.ui.components.DismissHandler

/**
 * Kind 0 sends a NavigateToSearch with no keyword; any other kind shows the notice dialog under the
 * "PrimaryNoticeDialog" tag.
 */
class MeetDoctorClickListener2(private val fragment: MeetDoctorFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (kind) {
            0 -> fragment.homeViewModel.value.dispatchAction(NavigateToSearch(null))
            else -> {
                val title = fragment.getString(R.string.meet_doctor_notice_title)
                val value = fragment.getString(R.string.meet_doctor_notice_message)
                PrimaryDialogFragment(title, value, DismissHandler({}, 19)).show(fragment.parentFragmentManager.beginTransaction(), "PrimaryNoticeDialog")
            }
        }
    }
}
