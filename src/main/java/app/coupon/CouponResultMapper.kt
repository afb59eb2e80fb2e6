/*
 * Turns a coupon response into a result. Each error variant of Coupon becomes a Failure carrying
 * its matching CouponException, and CouponResponse becomes a Success wrapping a CouponData built
 * from its token and coupon detail.
 */
package app.coupon

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.coupon.Coupon
import com.galvara.core.model.coupon.CouponData
import com.galvara.core.model.coupon.exception.CouponException

class CouponResultMapper(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(serializer) {

    /**
     * The input is cast to Coupon without a check, so any other type throws ClassCastException
     * before the when is reached.
     */
    override fun convertResponse(data: Any): Result2<Any?> =
        when (val couponResponse = data as Coupon) {
            is Coupon.CouponNotExist -> Failure(CouponException.CouponNotExistException)
            is Coupon.CouponReachLimit -> Failure(CouponException.CouponReachLimitException)
            is Coupon.CouponExpired -> Failure(CouponException.CouponExpiredException)
            is Coupon.CouponNotReady -> Failure(CouponException.CouponNotReadyException)
            is Coupon.CouponUnableToUse -> Failure(CouponException.CouponUnableToUseException)
            is Coupon.CouponDeliveryInfoRequired -> Failure(CouponException.CouponDeliveryRequiredException)
            is Coupon.CouponUnexpectedCondition -> Failure(CouponException.CouponUnexpectedConditionException)
            is Coupon.CouponDoctorDepartmentNotEligible -> Failure(CouponException.CouponDoctorDepartmentNotEligibleException)
            is Coupon.CouponResponse -> {
                val model = CouponData(
                    couponResponse.token,
                    couponResponse.couponDetail
                )
                Success(model)
            }
        }
}
