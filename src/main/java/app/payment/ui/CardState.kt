package app.payment.ui

/** Which row a saved card shows in the manage-cards list. */
enum class CardState {
    VALID,
    EXPIRED,
}
