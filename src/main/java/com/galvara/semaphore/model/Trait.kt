package com.galvara.semaphore.model

/**
 * A trait defines the attributes of a domain.
 *
 * @param key - the name or key of the attribute.
 * @param traitType - to identify the specific type of trait.
 */
sealed class Trait(val key: String, val traitType: TraitType) {

    /**
     * Each subclass passes its own name as the key, and the trait type is fixed by the subclass.
     */
    data class TraitString(val name: String, val value: String) :
        Trait(key = name, traitType = TraitType.STRING)

    data class TraitSemanticVersion(val name: String, val version: String) :
        Trait(key = name, traitType = TraitType.SEMANTIC_VERSION)

    data class TraitNumber(val name: String, val value: Double) :
        Trait(key = name, traitType = TraitType.NUMBER)

    data class TraitDateTime(val name: String, val dateTime: String) :
        Trait(key = name, traitType = TraitType.DATETIME)

    data class TraitBoolean(val name: String, val value: Boolean) :
        Trait(key = name, traitType = TraitType.BOOLEAN)

    /**
     * The key is always "platform" (the enum name lowercased, independent of locale), so every
     * platform trait shares one key whatever its platform value.
     */
    data class TraitPlatform(val platform: Platform) :
        Trait(key = TraitType.PLATFORM.name.lowercase(), traitType = TraitType.PLATFORM)
}
