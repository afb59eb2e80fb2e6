package quickcart

/**
 * Parameters of a quick-cart request, in the order its callers fill them: product id, price plan
 * id, quantity, business unit and business channel. QuickCartUseCase reads firstId and secondId
 * (business unit and channel) beside the request, and first, second and third into it.
 */
data class QuickCartParams(
    val first: Int,
    val second: Int,
    val third: Int,
    val firstId: Int,
    val secondId: Int,
)
