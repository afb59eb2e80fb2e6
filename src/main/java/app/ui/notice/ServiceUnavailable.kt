/*
 * Not-eligible outcome that carries a title and a message for display.
 */
package app.ui.notice

data class ServiceUnavailable(
    val displayTitle: String,
    val displayMessage: String
) : EligibilityOutcome(EligibilityStatus.NOT_ELIGIBLE)
