/*
 * Supplies one lazy value per kind code: 0 gives the Koin-injected ConfigurationManager, 1 the
 * host activity, and any other code the fragment itself.
 */
package app.doctor.appointment

import com.galvara.core.configuration.ConfigurationManager
import org.koin.android.ext.android.get

class AppointmentPageLazyProvider(private val fragment: DoctorAppointmentPageFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.get<ConfigurationManager>()
        1 -> fragment.requireActivity()
        else -> fragment
    }
}
