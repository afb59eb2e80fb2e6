/*
 * A LaunchState variant that holds a nullable Int for symptom text length and two flags for
 * unselected duration and period inputs.
 */
package app.doctor.nav

public data class SymptomValidationError(
    val symptomTextTooShortWithLength: Int?,
    val isSymptomDurationInputUnselected: Boolean,
    val isSymptomPeriodInputUnselected: Boolean
) : LaunchState()
