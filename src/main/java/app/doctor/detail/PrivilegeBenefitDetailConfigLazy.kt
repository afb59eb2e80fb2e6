/*
 * Returns a value chosen by switchId: 0 resolves a ConfigurationManager from Koin through the
 * fragment, and any other value returns the fragment itself, so callers must cast the Any result.
 */
package app.doctor.detail

import com.galvara.core.configuration.ConfigurationManager
import com.galvara.doctor.ui.PrivilegeBenefitDetailFragment
import org.koin.android.ext.android.get

internal class PrivilegeBenefitDetailConfigLazy(
    private val fragment: PrivilegeBenefitDetailFragment,
    private val switchId: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.switchId) {
            0 -> this.fragment.get<ConfigurationManager>()
            else -> this.fragment
        }
    }
}
