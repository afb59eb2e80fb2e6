/*
 * Implements CouponSource with a CouponApi and a RequestQueue given to its internal constructor.
 */
package coupon

import app.coroutine.RequestQueue
import com.galvara.core.api.CouponApi

class CouponRepository internal constructor(
    private val couponApi: CouponApi,
    networkQueue: RequestQueue
) : CouponSource
