package order

/** An order row in the activities lists; rows are told apart by their order reference code. */
abstract class OrderBase(open val orderRefCode: String)
