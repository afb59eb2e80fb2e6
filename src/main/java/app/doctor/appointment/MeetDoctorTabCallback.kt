/*
 * Acts for MeetDoctorActivity both as the tab-title strategy of a TabLayoutMediator and as the
 * callback of several activity-result launchers. The type code picks which result rule applies.
 * Depending on that rule, a result either hands a follow-up checkout to the activity's view model
 * or passes a result code up to the caller and finishes the activity.
 */
package app.doctor.appointment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galvara.core.model.doctor.AppointmentType
import com.weldalia.elrotra.ui.meetdoctor.MeetDoctorActivity

internal class MeetDoctorTabCallback(private val activity: MeetDoctorActivity, private val type: Int) :
    TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            1 -> {
                // Only result code 1 that carries a followUpId navigates; a missing doctor image
                // URL becomes an empty string.
                if (result.resultCode == 1) {
                    val followUpId = result.data?.getStringExtra("followUpId")
                    val doctorImageUrl = result.data?.getStringExtra("doctorImageUrl") ?: ""
                    if (followUpId != null) {
                        activity.viewModel.dispatchAction(NavigateToFollowUpCheckOutAction(followUpId, doctorImageUrl))
                    }
                }
            }
            // Code 300 leaves the activity open, 403 is passed up as 301, and every other code is
            // forwarded unchanged; the last two cases finish the activity.
            2 -> {
                when (result.resultCode) {
                    300 -> Unit
                    403 -> {
                        activity.setResult(301)
                        activity.finish()
                    }
                    else -> {
                        activity.setResult(result.resultCode)
                        activity.finish()
                    }
                }
            }
            // Type 3 and every unlisted type forward the code as is and finish the activity.
            3 -> {
                activity.setResult(result.resultCode)
                activity.finish()
            }
            else -> {
                activity.setResult(result.resultCode)
                activity.finish()
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The tab position is compared with each AppointmentType's type value; a position matching
        // neither keeps its default text.
        if (position == AppointmentType.INSTANT.type) {
            tab.text = activity.getString(2132018874)
        } else if (position == AppointmentType.SCHEDULE.type) {
            tab.text = activity.getString(2132018871)
        }
    }
}
