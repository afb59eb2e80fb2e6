package app.payment.ui

/** What the phone number field shows: an error line for an empty number, or a valid entry. */
sealed class PhoneNumberUiState

/** The number is empty: the field gets the error border and the invalid-phone message. */
object PhoneNumberState : PhoneNumberUiState()

/** The number is filled in: the field gets the normal border and no message. */
object PhoneNumberValid : PhoneNumberUiState()
