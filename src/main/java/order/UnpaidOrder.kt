/*
 * Immutable summary of an unpaid order, keyed by its inherited reference code.
 */
package order

data class UnpaidOrder (
	override val orderRefCode: String,
	val orderItemAmount: Int,
	val orderTotalPrice: Float,
	val orderItemImages: List<Any>,
	val createdAt: Long
) : OrderBase(orderRefCode)
