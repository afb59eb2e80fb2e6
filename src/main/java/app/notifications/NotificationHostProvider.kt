/*
 * Gives a no-argument callback a host object for the notification fragment: kind 0 returns the
 * hosting activity and any other kind the fragment.
 */
package app.notifications

import kotlin.jvm.internal.Lambda

// Kind 0 supplies the hosting activity, any other kind the fragment itself.
internal class NotificationHostProvider(
    owner: NotificationFragment, 
    targetFactory: Int
) : Lambda<Any>(0), Function0<Any>{
    private val owner = owner  
    private val kind = targetFactory  

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                val fragmentActivity = owner.requireActivity()
                val result = fragmentActivity
                result
            }
            else -> {val result = owner
                return result}
        }
    }
}
