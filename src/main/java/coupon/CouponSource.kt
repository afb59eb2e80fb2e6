package coupon

/** The coupon data source type the app's modules bind and inject. */
interface CouponSource
