/*
 * Parameter holder carrying the order reference for the order health use case.
 */
package health.usecase

data class OrderRefParams(val orderRef: String)
