/*
 * Binds an existing view to ActivityMeetDoctorBinding as a function object usable wherever a
 * (View) -> binding function is expected.
 */
package app.home

import android.view.View
import com.weldalia.elrotra.databinding.ActivityMeetDoctorBinding

object MeetDoctorBindingFunction : Function1<View, ActivityMeetDoctorBinding> {
    override fun invoke(view: View): ActivityMeetDoctorBinding {
        return ActivityMeetDoctorBinding.bind(view)
    }
}
