/*
 * Pairs a class with an optional full KType; equality and hashing use the KType when present and
 * fall back to the class only when both lack one.
 */
package app.typeinfo

import kotlin.reflect.KClass
import kotlin.reflect.KType

public class TypeInfo(public val type: KClass<*>, public val info: KType?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false
        if (info == null && other.info == null) return type == other.type
        return info == other.info
    }

    override fun hashCode(): Int {
        return info?.hashCode() ?: type.hashCode()
    }

    override fun toString(): String {
        return "TypeInfo(${info ?: type})"
    }
}
