/*
 * Picks feature values for a set of traits from a list of FeatureState entries. For each value
 * kind (string, number, boolean, JSON), a by-key function finds the state and a by-traits function
 * resolves it. Resolving walks the state's strategies in order and returns the value of the first
 * strategy whose attributes all match the traits, falling back to the state's own value. Attribute
 * matching finds the trait with the attribute's field name and hands the comparison to Evaluate
 * only when the trait's subtype suits the attribute's field type. The by-traits functions take a
 * non-null state, so a null from the lookup has to be handled before resolving.
 */
package com.galvara.semaphore.util

import com.galvara.semaphore.model.Attribute
import com.galvara.semaphore.model.AttributeFieldType
import com.galvara.semaphore.model.FeatureState
import com.galvara.semaphore.model.Trait

object Strategies {

    fun getStringFeatureStateByKey(
        key: String,
        features: List<FeatureState>?
    ): FeatureState.StringFeatureState? {
        // Keeps only string states, then returns the first whose key matches, so with duplicate
        // keys the earliest one wins. A null list gives null, and so does a key that exists only
        // under another subtype: for [NumberFeatureState "x", StringFeatureState "x"], asking for
        // "x" returns the string one.
        return features?.filterIsInstance<FeatureState.StringFeatureState>()
            ?.firstOrNull { it.key == key }
    }

    fun getStringFeatureByTraits(
        features: FeatureState.StringFeatureState,
        traits: List<Trait>,
    ): String {
        // A null strategy list returns the default at once. An empty list skips the loop and
        // reaches the same default at the end.
        return if (features.strategies == null) {
            features.value
        } else {
            for (strategy in features.strategies) {
                // Strategy order decides the result, because the loop returns on the first match.
                // all is true for an empty attribute list, so a strategy without attributes
                // matches any traits, even an empty list. Example: strategies [A(platform
                // attribute)->"blue", B(no attributes)->"red"], and the platform trait fails A's
                // condition: A is skipped and "red" is returned.
                return if (strategy.attributes.all { matchAttribute(it, traits) }) {
                    strategy.value
                } else {
                    continue
                }
            }
            // Reached only when no strategy matched, so the state's own value serves as the
            // default.
            return features.value
        }
    }

    fun getNumberFeatureStateByKey(
        key: String,
        features: List<FeatureState>?
    ): FeatureState.NumberFeatureState? {
        // Same lookup rules as the string version, limited to NumberFeatureState entries.
        return features?.filterIsInstance<FeatureState.NumberFeatureState>()
            ?.firstOrNull { it.key == key }
    }

    fun getNumberFeatureByTraits(
        features: FeatureState.NumberFeatureState,
        traits: List<Trait>,
    ): Double {
        // Same first-match-wins walk as getStringFeatureByTraits, yielding a Double.
        return if (features.strategies == null) {
            features.value
        } else {
            for (strategy in features.strategies) {
                return if (strategy.attributes.all { matchAttribute(it, traits) }) {
                    strategy.value
                } else {
                    continue
                }
            }
            return features.value
        }
    }

    fun getBooleanFeatureStateByKey(
        key: String,
        features: List<FeatureState>?
    ): FeatureState.BooleanFeatureState? {
        // Same lookup rules as the string version, limited to BooleanFeatureState entries.
        return features?.filterIsInstance<FeatureState.BooleanFeatureState>()
            ?.firstOrNull { it.key == key }
    }

    fun getBooleanFeatureByTraits(
        features: FeatureState.BooleanFeatureState,
        traits: List<Trait>,
    ): Boolean {
        // Same first-match-wins walk as getStringFeatureByTraits. A false strategy value still
        // counts as a match and is returned.
        return if (features.strategies == null) {
            features.value
        } else {
            for (strategy in features.strategies) {
                return if (strategy.attributes.all { matchAttribute(it, traits) }) {
                    strategy.value
                } else {
                    continue
                }
            }
            return features.value
        }
    }

    fun getJsonFeatureStateByKey(
        key: String,
        features: List<FeatureState>?
    ): FeatureState.JsonFeatureState? {
        // Same lookup rules as the string version, limited to JsonFeatureState entries.
        return features?.filterIsInstance<FeatureState.JsonFeatureState>()
            ?.firstOrNull { it.key == key }
    }

    fun getJsonFeatureByTraits(
        features: FeatureState.JsonFeatureState,
        traits: List<Trait>,
    ): String {
        // The JSON value is returned as a raw String, not parsed here, and resolved by the same
        // first-match-wins walk.
        return if (features.strategies == null) {
            features.value
        } else {
            for (strategy in features.strategies) {
                return if (strategy.attributes.all { matchAttribute(it, traits) }) {
                    strategy.value
                } else {
                    continue
                }
            }
            return features.value
        }
    }

    /**
     * Decides whether one attribute holds for the traits. Callers combine results with all, so a
     * single false rejects the whole strategy.
     */
    private fun matchAttribute(
        attribute: Attribute,
        traits: List<Trait>
    ): Boolean {
        // Each branch casts the attribute to the subclass paired with its field type. If the field
        // type and the actual subclass disagree, the cast throws ClassCastException.
        return when (attribute.attributeFieldType) {
            AttributeFieldType.STRING -> {
                // Only the first trait with the attribute's field name is considered. If none
                // exists, the function returns false right away, and a later trait with the same
                // key but a fitting subtype is never examined.
                val trait = traits.firstOrNull { it.key == (attribute as Attribute.StringAttribute).fieldName } ?: return false
                return (attribute as Attribute.StringAttribute).let {
                    // A string attribute named "platform" is satisfied only by a TraitPlatform
                    // trait, and any other name only by a TraitString. So a TraitString keyed
                    // "platform" never matches.
                    when (it.fieldName) {
                        "platform" -> {
                            val attributeOperator = it.conditional
                            val attributeValue = it.values
                            when (trait) {
                                is Trait.TraitBoolean -> false
                                is Trait.TraitDateTime -> false
                                is Trait.TraitNumber -> false
                                is Trait.TraitPlatform -> Evaluate.evaluatePlatform(
                                    conditional = attributeOperator,
                                    attributeValue = attributeValue,
                                    platform = trait.platform
                                )
                                is Trait.TraitSemanticVersion -> false
                                is Trait.TraitString -> false
                            }
                        }
                        else -> {
                            val attributeOperator = it.conditional
                            val attributeValue = it.values
                            when (trait) {
                                is Trait.TraitBoolean -> false
                                is Trait.TraitDateTime -> false
                                is Trait.TraitNumber -> false
                                is Trait.TraitPlatform -> false
                                is Trait.TraitSemanticVersion -> false
                                is Trait.TraitString -> Evaluate.evaluateString(attributeOperator, attributeValue, value = trait.value)
                            }
                        }
                    }
                }
            }
            AttributeFieldType.SEMANTIC_VERSION -> {
                // Only a TraitSemanticVersion trait is compared, through its version. Any other
                // trait type under this key fails the attribute.
                val trait = traits.firstOrNull { it.key == (attribute as Attribute.SemanticVersionAttribute).fieldName } ?: return false
                return (attribute as Attribute.SemanticVersionAttribute).let {
                    val attributeOperator = it.conditional
                    val attributeValue = it.values

                    when (trait) {
                        is Trait.TraitBoolean -> false
                        is Trait.TraitDateTime -> false
                        is Trait.TraitNumber -> false
                        is Trait.TraitPlatform -> false
                        is Trait.TraitSemanticVersion -> Evaluate.evaluateSemanticVersion(
                            conditional = attributeOperator,
                            options = attributeValue,
                            value = trait.version
                        )
                        is Trait.TraitString -> false
                    }
                }
            }
            AttributeFieldType.NUMBER -> {
                // Only a TraitNumber trait is compared. A numeric-looking TraitString under the
                // same key still yields false.
                val trait = traits.firstOrNull { it.key == (attribute as Attribute.NumberAttribute).fieldName } ?: return false
                return (attribute as Attribute.NumberAttribute).let {
                    val attributeOperator = it.conditional
                    val attributeValue = it.values

                    when (trait) {
                        is Trait.TraitBoolean -> false
                        is Trait.TraitDateTime -> false
                        is Trait.TraitNumber -> Evaluate.evaluateNumber(
                            conditional = attributeOperator,
                            options = attributeValue,
                            value = trait.value
                        )
                        is Trait.TraitPlatform -> false
                        is Trait.TraitSemanticVersion -> false
                        is Trait.TraitString -> false
                    }
                }
            }
            AttributeFieldType.DATE -> {
                // DATE attributes are compared through evaluateDateTime, the same call as
                // DATETIME, using the trait's dateTime. Only the attribute subclass in the cast
                // differs.
                val trait = traits.firstOrNull { it.key == (attribute as Attribute.DateAttribute).fieldName } ?: return false
                return (attribute as Attribute.DateAttribute).let {
                    val attributeOperator = it.conditional
                    val attributeValue = it.values

                    when (trait) {
                        is Trait.TraitBoolean -> false
                        is Trait.TraitDateTime -> Evaluate.evaluateDateTime(
                            conditional = attributeOperator,
                            options = attributeValue,
                            value = trait.dateTime
                        )
                        is Trait.TraitNumber -> false
                        is Trait.TraitPlatform -> false
                        is Trait.TraitSemanticVersion -> false
                        is Trait.TraitString -> false
                    }
                }
            }
            AttributeFieldType.DATETIME -> {
                // Needs a TraitDateTime trait and uses the same comparison as the DATE branch.
                val trait = traits.firstOrNull { it.key == (attribute as Attribute.DateTimeAttribute).fieldName } ?: return false
                return (attribute as Attribute.DateTimeAttribute).let {
                    val attributeOperator = it.conditional
                    val attributeValue = it.values

                    when (trait) {
                        is Trait.TraitBoolean -> false
                        is Trait.TraitDateTime -> Evaluate.evaluateDateTime(
                            conditional = attributeOperator,
                            options = attributeValue,
                            value = trait.dateTime
                        )
                        is Trait.TraitNumber -> false
                        is Trait.TraitPlatform -> false
                        is Trait.TraitSemanticVersion -> false
                        is Trait.TraitString -> false
                    }
                }
            }
            AttributeFieldType.BOOLEAN -> {
                // Only a TraitBoolean trait is passed to evaluateBoolean. All other trait types
                // give false.
                val trait = traits.firstOrNull { it.key == (attribute as Attribute.BooleanAttribute).fieldName } ?: return false
                return (attribute as Attribute.BooleanAttribute).let {
                    val attributeOperator = it.conditional
                    val attributeValue = it.values

                    when (trait) {
                        is Trait.TraitBoolean -> Evaluate.evaluateBoolean(
                            conditional = attributeOperator,
                            options = attributeValue,
                            value = trait.value
                        )
                        is Trait.TraitDateTime -> false
                        is Trait.TraitNumber -> false
                        is Trait.TraitPlatform -> false
                        is Trait.TraitSemanticVersion -> false
                        is Trait.TraitString -> false
                    }
                }
            }
        }
    }
}
