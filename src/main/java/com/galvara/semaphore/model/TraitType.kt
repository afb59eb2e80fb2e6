package com.galvara.semaphore.model

/**
 * Types of attributes a [Trait] can hold.
 */
enum class TraitType {

    /**
     * A string is a sequence of zero or more characters.
     */
    STRING,

    /**
     * A semantic version, given as a string.
     */
    SEMANTIC_VERSION,

    /**
     * A number is a 64-bit double.
     */
    NUMBER,

    /**
     * A date or time, given as a string.
     */
    DATETIME,

    /**
     * A Boolean value, `true` or `false`.
     */
    BOOLEAN,

    /**
     * The platform information.
     */
    PLATFORM
}
