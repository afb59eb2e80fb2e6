/*
 * A SymptomSubmitResult that carries a nullable length and flags for unselected duration and
 * period inputs.
 */
package app.doctor.detail

data class SymptomValidationError(
    val symptomTextTooShortWithLength: Int?,
    val isSymptomDurationInputUnselected: Boolean,
    val isSymptomPeriodInputUnselected: Boolean,
) : SymptomSubmitResult()
