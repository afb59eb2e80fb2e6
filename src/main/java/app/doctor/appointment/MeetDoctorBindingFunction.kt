/*
 * Turns the fragment's inflated root view into its ActivityMeetDoctorBinding for the viewBinding
 * delegate.
 */
package app.doctor.appointment

import android.view.View
import com.weldalia.elrotra.databinding.ActivityMeetDoctorBinding

class MeetDoctorBindingFunction : (View) -> ActivityMeetDoctorBinding {
    override fun invoke(view: View) = ActivityMeetDoctorBinding.bind(view)
}
