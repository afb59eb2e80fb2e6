/*
 * Gives a no-argument callback a host object for the fragment: kind 0 returns the hosting activity
 * and any other kind returns the fragment.
 */
package app.notifications

import kotlin.jvm.internal.Lambda

// Kind 0 supplies the hosting activity, any other kind the fragment itself.
internal class MyActivitiesHostProvider(
    owner: MyActivitiesFragment, 
    targetFactory: Int
) : Lambda<Any>(0), Function0<Any>{
    private val owner = owner  
    private val kind = targetFactory  

    override fun invoke(): Any {
        val result:Any
        when (kind) {
            0 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached.
                val fragmentActivity = owner.requireActivity()
                result = fragmentActivity
            }
            else -> result = owner
        }
        return result
    }
}
