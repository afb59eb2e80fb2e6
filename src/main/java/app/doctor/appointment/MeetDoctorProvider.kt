/*
 * Supplies an object for a lazy. Kind 0 returns the Koin-resolved ConfigurationManager, kind 1 the
 * host activity, and other kinds the fragment.
 */
package app.doctor.appointment

import com.galvara.core.configuration.ConfigurationManager
import org.koin.android.ext.android.get

class MeetDoctorProvider(private val fragment: MeetDoctorFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 ->
                return fragment.get<ConfigurationManager>()
            1 -> return fragment.requireActivity()
            else -> return fragment
        }
    }
}
