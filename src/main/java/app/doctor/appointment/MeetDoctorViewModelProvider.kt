/*
 * Lazy value supplier for MeetDoctorActivity: type 0 returns AppStates and type 1 returns
 * ConfigurationManager, both from Koin. Any other code returns the activity's ViewModelStore.
 */
package app.doctor.appointment

import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.ui.meetdoctor.MeetDoctorActivity
import org.koin.android.ext.android.get

internal class MeetDoctorViewModelProvider(private val activity: MeetDoctorActivity, private val type: Int) :
    () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> activity.get<AppStates>()
        1 -> activity.get<ConfigurationManager>()
        else -> activity.viewModelStore
    }
}
