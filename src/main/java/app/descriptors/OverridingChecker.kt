/*
 * Decides whether two descriptors denote the same declaration by dispatching on their kind: f
 * pairs by S(), T_2 pairs by declaration and index, b_2 members by name, l0(), containers, source
 * and two-way overridability, G_2 pairs by f_2, and anything else by plain equality. areEquivalent
 * and areTypesEquivalent recurse into each other through containing declarations.
 * findOriginalSource resolves fake overrides before sources are compared, so inherited copies
 * compare by where they were declared.
 */
package app.descriptors

import Ja.v
import cc.N_2
import nb.G_2
import nb.P
import nb.T_2
import nb.b_2
import nb.d
import nb.f
import nb.l
import nb.y
import qb.B_2

object OverridingChecker : dc.c_2 {
    override fun a(first: N_2, second: N_2): Boolean {
        return first == second
    }

    fun areEquivalent(
        a: l?,
        b: l?,
        matchBySource: Boolean
    ): Boolean {
        if (a is f && b is f) {
            return a.S() == b.S()
        }

        if (a is T_2 && b is T_2) {
            return areTypesEquivalent(
                a = a,
                b = b,
                matchBySource = matchBySource,
                fallback = AlwaysFalseComparator
            )
        }

        if (a is b_2 && b is b_2) {
            val declA: b_2 = a
            val declB: b_2 = b

            // Identical members match at once; otherwise the names and, for two y, their l0()
            // values must agree before the costlier checks run.
            if (declA == declB) return true

            val sameName = declA.name == declB.name
            if (!sameName) return false

            if (declA is y && declB is y) {
                if (declA.l0() != declB.l0()) {
                    return false
                }
            }

            // Equal containers only pass when sources are compared and match
            if (declA.d_3() == declB.d_3()) {
                if (!matchBySource || findOriginalSource(declA) != findOriginalSource(declB)) {
                    return false
                }
            }

            if (OverridingRules.isExcluded(declA) || OverridingRules.isExcluded(declB)) {
                return false
            }

            val containingA = declA.d_3()
            val containingB = declB.d_3()

            // A container that is a d rejects the pair outright; any other containers are compared
            // recursively with the same matchBySource.
            if (containingA is d || containingB is d) {
                return false
            }
            if (!areEquivalent(containingA, containingB, matchBySource)) {
                return false
            }

            // One checker tests overridability in both directions, and the pair matches only when
            // each direction yields OVERRIDABLE.
            val checker = OverridabilityChecker(M9.d(declA, declB, matchBySource))

            val overrideResultAB = checker
                .check(declA, declB, null, true)
                .result()

            if (overrideResultAB != Overridability.OVERRIDABLE) {
                return false
            }

            val overrideResultBA = checker
                .check(declB, declA, null, true)
                .result()

            return overrideResultBA == Overridability.OVERRIDABLE
        }

        if (a is G_2 && b is G_2) {
            return (a as B_2).f_2 ==
                    (b as B_2).f_2
        }

        return a == b
    }

    fun areTypesEquivalent(
        a: T_2,
        b: T_2,
        matchBySource: Boolean,
        fallback: Function2<l?, l?, Boolean>
    ): Boolean {

        if (a == b) return true

        val declarationA = a.d_3()
        val declarationB = b.d_3()

        // Two unequal T_2 values sharing one declaration never match.
        if (declarationA == declarationB) return false

        // When either declaration is a d the caller's fallback decides; areEquivalent passes
        // AlwaysFalseComparator, so such pairs always fail there.
        val declarationsEquivalent =
            if (declarationA is d || declarationB is d) {
                fallback.invoke(declarationA, declarationB)
            } else {
                areEquivalent(declarationA, declarationB, matchBySource)
            }

        if (!declarationsEquivalent) return false

        // Even with equivalent declarations, the indexes must be equal.
        return a.index == b.index
    }

    fun findOriginalSource(descriptor: b_2): P? {
        var current: b_2? = descriptor
        // Walks fake overrides, replacing each with the element v.M0 picks from its overridden
        // members, until a non-fake member or null remains.
        while (current is d && current.getKind() === nb.c_2.FAKE_OVERRIDE) {
            val overridden = current.h()
            current = v.M0(overridden as Iterable<b_2>) as d?
        }
        return current?.getSource()
    }
}
