package com.dravatro.aktivocore.utils

/**
 * Base for enum companions that look a constant up by its value.
 */
open class EnumCompanion<T, V>(private val valueMap: Map<T, V>) {
    operator fun get(value: T): V? = valueMap[value]
}
