package quickcart

/**
 * Parameters of a quick-cart request, in the order QuickCartViewModel fills them: product id,
 * price plan id, quantity, business unit and business channel.
 */
data class QuickCartParams(
    val firstId: Int,
    val secondId: Int,
    val first: Int,
    val second: Int,
    val third: Int,
)
