package app.payment.checkout

/** What a row of the checkout summary asks the screen to do. */
enum class CheckoutAddress {
    /** Open the tapped medicine's picture. */
    ViewMedicineImage,
}

/** Receives a summary row's action together with the row's item (the prescription line). */
fun interface CheckoutListener {
    fun onAction(action: CheckoutAddress, item: Any?)
}
