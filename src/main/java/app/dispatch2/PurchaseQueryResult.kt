/*
 * Holds one product-details query outcome: product type, success flag and raw detail maps.
 */
package app.dispatch2

data class PurchaseQueryResult(
    val productType: ProductType2,
    val succeeded: Boolean,
    val purchaseDetails: Map<*, *>,
    val productDetails: Map<*, *>
)
