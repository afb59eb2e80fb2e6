package app.doctor.appointment

import android.view.View
import app.ui.binding.ActivityMeetDoctorBinding

class MeetDoctorBindingFunction : (View) -> ActivityMeetDoctorBinding {
    /**
     * Binds an already inflated view; used by viewBinding in MeetDoctorFragment.
     */
    override fun invoke(view: View) = ActivityMeetDoctorBinding.bind(view)
}
