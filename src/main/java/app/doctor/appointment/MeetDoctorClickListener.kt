/*
 * One click listener class serves two views of MeetDoctorActivity, with the type code choosing the
 * behaviour. Type 0 starts SearchActivity through the activity's searchLauncher, so its result
 * returns to that launcher's callback. Any other type shows a PrimaryDialogFragment whose title
 * and message come from two string resources.
 */
package app.doctor.appointment

import android.content.Intent
import android.view.View
import app.ui.components.OnClickHandler
import com.galvara.search.ui.SearchActivity
import com.weldalia.elrotra.ui.meetdoctor.MeetDoctorActivity
import app.payment.checkout.DefaultValueSupplier
import app.dialog2.PrimaryDialogFragment

internal class MeetDoctorClickListener(private val activity: MeetDoctorActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val intent = Intent(activity, SearchActivity::class.java)
                activity.searchLauncher.launch(intent)
            }
            else -> {
                val title = activity.getString(2132018899)
                val message = activity.getString(2132017794)
                val noticeDialogFragment = PrimaryDialogFragment(
                    title,
                    message,
                    OnClickHandler(DefaultValueSupplier(11), 19)
                )
                // Shown with the tag PrimaryNoticeDialog through a fresh transaction, which show
                // commits.
                noticeDialogFragment.show(
                    activity.supportFragmentManager.beginTransaction(),
                    "PrimaryNoticeDialog"
                )
            }
        }
    }
}
