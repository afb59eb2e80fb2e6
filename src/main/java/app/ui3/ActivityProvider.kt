package app.ui3

import com.galvara.core.configuration.ConfigurationManager

class ActivityProvider(
    val fragment: AuthRequiredFragment,
    val kind: Int,
) : () -> Any {
    /**
     * Kind 0 resolves a ConfigurationManager, 1 the host activity (throws if detached), any other
     * the fragment itself.
     */
    override fun invoke(): Any =
        when (kind) {
            0 ->
                com.bumptech.glide.d.e(fragment).get(null, null, ConfigurationManager::class)
            1 -> fragment.requireActivity()
            else -> fragment
        }
}
