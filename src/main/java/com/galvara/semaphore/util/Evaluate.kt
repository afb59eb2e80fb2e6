/*
 * Decides whether a value meets a rule made of a conditional and a list of option values, with one
 * method per value kind: boolean, string, number, platform, date-time and semantic version. Each
 * method switches on the conditional and scans the options with any or firstOrNull, and any
 * conditional a method does not handle yields false. For the ordering conditionals, strings and
 * numbers require the value to lie beyond every option, while semantic versions need it to lie
 * beyond just one. Date-time strings are parsed through DateTimeUtils before comparing.
 */
package com.galvara.semaphore.util

import com.galvara.semaphore.model.AttributeConditional
import com.galvara.semaphore.model.Platform
import java.util.regex.Pattern
import semver.toSemanticVersion

internal object Evaluate {

    /**
     * With an empty option list EQUALS gives false and NOT_EQUALS gives true, and the same holds
     * in every method here.
     */
    fun evaluateBoolean(
        conditional: AttributeConditional,
        options: List<Boolean>,
        value: Boolean,
    ): Boolean {
        return when (conditional) {
            AttributeConditional.EQUALS -> {
                options.any { it == value }
            }
            AttributeConditional.NOT_EQUALS -> {
                !options.any { it == value }
            }
            else -> {
                false
            }
        }
    }

    fun evaluateString(
        conditional: AttributeConditional,
        options: List<String>,
        value: String,
    ): Boolean {
        return when (conditional) {
            AttributeConditional.EQUALS -> {
                options.any { it == value }
            }
            AttributeConditional.NOT_EQUALS -> {
                !options.any { it == value }
            }
            AttributeConditional.GREATER -> {
                // The value must be above every option in String.compareTo order: options ["a",
                // "m"] with value "n" give true, with value "k" give false, and "9" counts as
                // greater than "10".
                !options.any { value <= it }
            }
            AttributeConditional.GREATER_EQUALS -> {
                !options.any { value < it }
            }
            AttributeConditional.LESS -> {
                !options.any { value >= it }
            }
            AttributeConditional.LESS_EQUALS -> {
                !options.any { value > it }
            }
            AttributeConditional.EXCLUDES -> {
                // EXCLUDES and INCLUDES ask whether the value occurs inside an option, not whether
                // an option occurs inside the value.
                !options.any { it.contains(value) }
            }
            AttributeConditional.INCLUDES -> {
                options.any { it.contains(value) }
            }
            AttributeConditional.ENDS_WITH -> {
                // Here too the option is the string being tested, so option "build-42" with value
                // "42" passes ENDS_WITH.
                options.any { it.endsWith(value, ignoreCase = false) }
            }
            AttributeConditional.STARTS_WITH -> {
                options.any { it.startsWith(value, ignoreCase = false) }
            }
            AttributeConditional.REGEX -> {
                options.any {
                    // Each option is compiled as a pattern that must match the whole value, not
                    // just part of it; a malformed option throws PatternSyntaxException.
                    val pattern = Pattern.compile(it)
                    pattern.matcher(value).matches()
                }
            }
            else -> {
                false
            }
        }
    }

    fun evaluateNumber(
        conditional: AttributeConditional,
        options: List<Double>,
        value: Double,
    ): Boolean {
        return when (conditional) {
            AttributeConditional.EQUALS -> {
                options.any { it == value }
            }
            AttributeConditional.NOT_EQUALS -> {
                !options.any { it == value }
            }
            AttributeConditional.GREATER -> {
                // With options [3.0, 5.0] and value 4.0, GREATER fails on 5.0 and LESS fails on
                // 3.0, so the ordering tests hold only outside the whole range of options.
                !options.any { value <= it }
            }
            AttributeConditional.GREATER_EQUALS -> {
                !options.any { value < it }
            }
            AttributeConditional.LESS -> {
                !options.any { value >= it }
            }
            AttributeConditional.LESS_EQUALS -> {
                !options.any { value > it }
            }
            AttributeConditional.EXCLUDES -> {
                // For numbers, EXCLUDES and INCLUDES test exact membership, the same as NOT_EQUALS
                // and EQUALS.
                !options.any { it == value }
            }
            AttributeConditional.INCLUDES -> {
                options.any { it == value }
            }
            else -> {
                false
            }
        }
    }

    fun evaluatePlatform(
        conditional: AttributeConditional,
        attributeValue: List<String>,
        platform: Platform,
    ): Boolean {
        return when (conditional) {
            AttributeConditional.EQUALS -> {
                attributeValue.firstOrNull {
                    // Only an exact match with the lowercased name counts, so a name "IOS" matches
                    // the option "ios" but not "IOS".
                    val platformStr = platform.name.lowercase()
                    it == platformStr
                } != null
            }
            AttributeConditional.NOT_EQUALS -> {
                attributeValue.firstOrNull {
                    val platformStr = platform.name.lowercase()
                    it == platformStr
                } == null
            }
            else -> {
                false
            }
        }
    }

    fun evaluateDateTime(
        conditional: AttributeConditional,
        options: List<String>,
        value: String,
    ): Boolean {
        // The value is parsed before the when, so an unparseable value throws even with no options
        // or an unhandled conditional.
        val valueDate = DateTimeUtils.getDateTimeFromString(value)

        return when (conditional) {
            AttributeConditional.EQUALS -> {
                // Dates are equal to the millisecond, so a value ending :00Z equals an option
                // ending :00.000Z, since both parse to the same instant.
                options.any { DateTimeUtils.getDateTimeFromString(it) == valueDate }
            }
            AttributeConditional.NOT_EQUALS -> {
                !options.any { DateTimeUtils.getDateTimeFromString(it) == valueDate }
            }
            AttributeConditional.GREATER -> {
                !options.any { option ->
                    val optionDate = DateTimeUtils.getDateTimeFromString(option)
                    optionDate.before(valueDate) || optionDate.equals(valueDate)
                }
            }
            AttributeConditional.GREATER_EQUALS -> {
                !options.any { option ->
                    val optionDate = DateTimeUtils.getDateTimeFromString(option)
                    // The value passes unless some option is after it, so options equal to the
                    // value pass.
                    optionDate.after(valueDate)
                }
            }
            AttributeConditional.LESS -> {
                !options.any { option ->
                    val optionDate = DateTimeUtils.getDateTimeFromString(option)
                    optionDate.after(valueDate) || optionDate.equals(valueDate)
                }
            }
            AttributeConditional.LESS_EQUALS -> {
                !options.any { option ->
                    val optionDate = DateTimeUtils.getDateTimeFromString(option)
                    optionDate.after(valueDate)
                }
            }
            else -> {
                false
            }
        }
    }

    fun evaluateSemanticVersion(
        conditional: AttributeConditional,
        options: List<String>,
        value: String,
    ): Boolean {
        return when (conditional) {
            AttributeConditional.EQUALS -> {
                options.any {
                    value.toSemanticVersion().equals(it.toSemanticVersion())
                }
            }
            AttributeConditional.NOT_EQUALS -> {
                !options.any {
                    value.toSemanticVersion().equals(it.toSemanticVersion())
                }
            }
            // Unlike the string and number methods, each ordering case passes if the value
            // compares as required against any single option: value 2.0.0 with options 1.0.0 and
            // 3.0.0 passes both GREATER and LESS.
            AttributeConditional.GREATER -> {
                options.any {
                    // N.B.
                    // p1.compareVersion(p2) == 1 ->  p1 > p2
                    // p1.compareVersion(p2) == -1 -> p1 < p2
                    value.toSemanticVersion().compareVersion(it.toSemanticVersion()) == 1
                }
            }
            AttributeConditional.GREATER_EQUALS -> {
                options.any {
                    val result = value.toSemanticVersion().compareVersion(it.toSemanticVersion())
                    // A compareVersion result of 0 is not tested; equality comes instead from
                    // equals on freshly parsed versions.
                    result == 1 || value.toSemanticVersion().equals(it.toSemanticVersion())
                }
            }
            AttributeConditional.LESS -> {
                options.any {
                    value.toSemanticVersion().compareVersion(it.toSemanticVersion()) == -1
                }
            }
            AttributeConditional.LESS_EQUALS -> {
                options.any {
                    val result = value.toSemanticVersion().compareVersion(it.toSemanticVersion())
                    result == -1 || value.toSemanticVersion().equals(it.toSemanticVersion())
                }
            }
            else -> {
                false
            }
        }
    }
}
