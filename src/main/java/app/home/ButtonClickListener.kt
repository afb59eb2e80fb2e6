/*
 * Click handler for the meet-doctor screen whose integer type picks the action: type 0 sends an
 * ErrorMessageEvent with a null argument to the shared view model, and any other value shows a
 * PrimaryDialogFragment.
 */
package app.home

import android.view.View
import app.callbacks.ErrorMessageEvent
import app.dialog2.PrimaryDialogFragment
import com.weldalia.elrotra.R

class ButtonClickListener(
    val fragment: MeetDoctorFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (type == 0) {
            fragment.sharedViewModel.sendEvent(ErrorMessageEvent(null))
        } else {
            // The dismiss callback does nothing, so closing the dialog triggers no further work.
            val onDismiss: () -> Unit = {}
            val dialog = PrimaryDialogFragment(
                fragment.getString(R.string.title_health_sync_failed_offline),
                fragment.getString(R.string.desc_health_sync_failed_offline)
            ) { onDismiss() }
            dialog.show(fragment.parentFragmentManager.beginTransaction(), "PrimaryNoticeDialog")
        }
    }
}
