/*
 * Two-argument predicate that reports every pair of arguments as unequal.
 */
package app.descriptors

import kotlin.jvm.internal.Lambda
import nb.l

object AlwaysFalseComparator : Lambda<Boolean>(2), Function2<l?, l?, Boolean> {
    override fun invoke(left: l?, right: l?): Boolean {
        return false
    }
}
