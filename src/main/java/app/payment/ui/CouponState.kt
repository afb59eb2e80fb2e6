package app.payment.ui

/**
 * Which row the coupon field shows: nothing typed yet, a code typed, a code applied, or a code
 * the checkout refused.
 */
sealed class CouponState {
    object CouponStateEmpty : CouponState()
    object CouponStateEntered : CouponState()
    object CouponStateApplied : CouponState()
    object CouponStateInvalid : CouponState()
}
