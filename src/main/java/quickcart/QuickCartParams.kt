package quickcart

/**
 * Parameters of a quick-cart request, in the order QuickCartUseCase reads them: business unit,
 * business channel, product id, price plan id and quantity.
 */
data class QuickCartParams(
    val firstId: Int,
    val secondId: Int,
    val first: Int,
    val second: Int,
    val third: Int,
)
