/*
 * Predicate that holds only when left equals the stored first and right equals the stored second,
 * in that order.
 */
package app.descriptors

import kotlin.jvm.internal.Lambda
import nb.b_2
import nb.l

class PairEqualityCheck(
    private val first: b_2,
    private val second: b_2
) : Lambda<Boolean>(2), Function2<l?, l?, Boolean> {

    override fun invoke(left: l?, right: l?): Boolean = left == first && right == second

}
