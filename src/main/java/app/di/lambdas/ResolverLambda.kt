package app.di.lambdas

import Gb.Q_2
import Yb.F_2
import Yb.k
import Z1.g0_2
import kotlin.jvm.internal.Lambda

// One-argument lambdas over an F_2, chosen by [variant]:
//  - 0: resolves the id at the given index through the context's components.
//  - 1: same lookup for ids without the `c` flag; returns the result only when it is an ac.t.
//  - otherwise: maps a Q_2 through g0_2.t with the context's Ib.h.
class ResolverLambda(
    @JvmField val owner: F_2,
    @JvmField val variant: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * p1 must be a Number. Any other type throws ClassCastException before any lookup runs.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val id = (p1 as Number).toInt()
                val owningClass = owner.a
                val coercedId = X.f.o(owningClass.b as Ib.f, id)
                val isLocal = coercedId.c
                val components = owningClass.a as k

                // Ids with the c flag are passed to components.b directly. All others go through
                // nb.x.e with the same object's b.
                if (isLocal) {
                    components.b(coercedId)
                } else {
                    nb.x.e(components.b, coercedId)
                }
            }
            1 -> {
                val id = (p1 as Number).toInt()
                val owningClass = owner.a
                val coercedId = X.f.o(owningClass.b as Ib.f, id)
                if (!coercedId.c) {
                    val module = (owningClass.a as k).b
                    val navItem = nb.x.e(module, coercedId)
                    // Any other result, including null, gives null. Ids with the c flag also give
                    // null.
                    if (navItem is ac.t) {
                        return navItem
                    }
                }
                null
            }
            else -> {
                // p1 must be a Q_2. The Ib.h cast on owner.a.d also throws if the type does not
                // match.
                val typeParameter = p1 as Q_2
                g0_2.t(typeParameter, owner.a.d as Ib.h)
            }
        }
    }
}
