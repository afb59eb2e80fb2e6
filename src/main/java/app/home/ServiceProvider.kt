/*
 * Lazy supplier whose type picks the value: 0 and 1 fetch ConfigurationManager and AktivoManager
 * from Koin, 2 returns the host activity, and any other value returns the fragment itself.
 */
package app.home


import org.koin.android.ext.android.get
import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.core.configuration.ConfigurationManager

class ServiceProvider(val fragment: MeetDoctorFragment, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> fragment.get<ConfigurationManager>()
        1 -> fragment.get<AktivoManager>()
        // requireActivity throws IllegalStateException if the fragment is not attached.
        2 -> fragment.requireActivity()
        else -> fragment
    }
}
