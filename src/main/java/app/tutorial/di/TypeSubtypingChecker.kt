package app.tutorial.di

import cache.TypeCache
import types.KotlinType
import types.TypeCheckerUtils

/**
 * Compares types by unwrapping both sides and passing them to TypeCheckerUtils with a fresh
 * checker state built from collector.
 */
public class TypeSubtypingChecker : AgreementsRepository {
    public val collector: TypePreparator = TypePreparator.INSTANCE

    /**
     * Each checker instance owns its own cache, created from TypeCache.DEFAULT.
     */
    public val typeCache: TypeCache = TypeCache(TypeCache.DEFAULT)

    /**
     * Checks if two types are equal.
     *
     * @param a type
     * @param b type
     * @return true if a and b are equal types
     */
    public fun isEqualTypes(a: KotlinType, b: KotlinType): Boolean = TypeCheckerUtils.equalTypes(
        TypeCheckerStateFactory.create(false, this.collector, 6),
        a.unwrap(),
        b.unwrap(),
    )

    /**
     * Checks if [subtype] is a subtype of [supertype].
     *
     * @param subtype type
     * @param supertype type
     * @return true if [subtype] is a subtype of [supertype], otherwise false
     */
    public fun isSubtype(subtype: KotlinType, supertype: KotlinType): Boolean {
        // Unlike isEqualTypes, the state here is created with true as its first argument. A new
        // state is built on every call.
        return TypeCheckerUtils.isSubtypeOf(
            TypeCheckerUtils.INSTANCE,
            TypeCheckerStateFactory.create(true, this.collector, 6),
            subtype.unwrap(),
            supertype.unwrap()
        )
    }
}
