package app.phone

/** A field that failed the profile / registration form checks; the form marks that field invalid. */
enum class ValidationError {
    FIRSTNAME_EMPTY,
    LASTNAME_EMPTY,
    PHONE_NUMBER_EMPTY,
    PHONE_NUMBER_INVALID,
    EMAIL_EMPTY,
    EMAIL_INVALID,
    BIRTH_DATE_EMPTY,
    BIRTH_DATE_INVALID,
    GENDER_EMPTY,
    ADDRESS_INVALID
}
