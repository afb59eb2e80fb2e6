/*
 * Supplies lazily requested values for EhrProfileFragment: index 0 gets the ConfigurationManager
 * from Koin, and any other index returns the fragment's activity.
 */
package app.ehr.view


import org.koin.android.ext.android.get
import com.galvara.core.configuration.ConfigurationManager

class LazyDependencyProvider(private val fragment: EhrProfileFragment, private val caseIndex: Int): Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> fragment.get<ConfigurationManager>()
            else -> return fragment.requireActivity()
        }
    }
}
