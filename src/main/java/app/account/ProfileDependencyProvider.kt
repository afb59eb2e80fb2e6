package app.account

import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.core.configuration.ConfigurationManager

/**
 * kind 0 and 1 request an object by the Kotlin class of a manager. kind 2 returns the host
 * activity, and any other value returns the fragment itself.
 */
class ProfileDependencyProvider(
    private val fragment: ProfileFragment,
    private val kind: Int
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        if (kind == 0) {
            return com.bumptech.glide.d
                .e(fragment)
                .a(null, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigurationManager::class.java))
        }
        if (kind != 1) {
            // requireActivity throws if the fragment is not attached.
            return if (kind == 2) {
                fragment.requireActivity()
            } else {
                fragment
            }
        }
        return com.bumptech.glide.d.e(fragment)
            .a(null, null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AktivoManager::class.java))
    }
}
