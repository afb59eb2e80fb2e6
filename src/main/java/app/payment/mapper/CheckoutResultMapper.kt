/*
 * Turns a VerifyCheckoutInfoResponse into a Result2. The Success variant becomes Success carrying
 * a CheckoutInfo. Every other variant becomes a Failure wrapping its own coupon or delivery
 * exception, and that exception carries a CheckoutInfo built from the same response. All branches
 * map checkoutSummary the same way; they differ only in which of coupon and deliveryOption they
 * keep and in which exception they wrap.
 */
package app.payment.mapper

import app.checkout.coupon.CouponCanNotUseWithCoverageException
import app.checkout.coupon.CouponDeliveryRequiredException
import app.checkout.coupon.CouponDoctorDepartmentNotEligibleException
import app.checkout.coupon.CouponExpiredException
import app.checkout.coupon.CouponNotExistException
import app.checkout.coupon.CouponReachLimitException
import app.checkout.coupon.CouponUnableToUseException
import app.checkout.coupon.CouponUnexpectedConditionException
import app.checkout.coupon.DeliveryOptionNotExist
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.payment.CheckoutInfo
import com.galvara.core.model.payment.SummaryItemUIModel
import com.galvara.core.model.payment.VerifyCheckoutInfoResponse
import result.Failure
import result.Result2
import result.Success

class CheckoutResultMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any?, Any?>(jsonSerializer) {
    override fun convertResponse(data: Any?): Result2<Any?> {
        // Because of the unchecked cast, data that is not a VerifyCheckoutInfoResponse, null
        // included, throws instead of producing a Failure. The when has no else, so each response
        // variant needs its own branch here.
        return when (val res = data as VerifyCheckoutInfoResponse) {
            is VerifyCheckoutInfoResponse.Success -> {
                val model = with(res) {
                    // Arguments are positional: checkout token, delivery option, coupon, then
                    // summary items. Success is the only branch that keeps both coupon and
                    // delivery option.
                    CheckoutInfo(
                        checkoutToken,
                        deliveryOption,
                        coupon,
                        checkoutSummary.map { item ->
                            SummaryItemUIModel.CommonItem(item.title, item.amount)
                        }
                    )
                }
                Success(model)
            }

            is VerifyCheckoutInfoResponse.CouponDeliveryInfoRequired -> {
                val model = with(res) {
                    // Coupon failures pass null for the coupon but keep the token, delivery option
                    // and summary, and this model rides inside the exception.
                    CheckoutInfo(checkoutToken, deliveryOption, null, checkoutSummary.map { item ->
                        SummaryItemUIModel.CommonItem(item.title, item.amount)
                    })
                }
                // The exception is returned inside Failure, not thrown.
                Failure(CouponDeliveryRequiredException(model))
            }

            is VerifyCheckoutInfoResponse.CouponDoctorDepartmentNotEligible -> {
                val model = with(res) {
                    CheckoutInfo(checkoutToken, deliveryOption, null, checkoutSummary.map { item ->
                        SummaryItemUIModel.CommonItem(item.title, item.amount)
                    })
                }
                Failure(CouponDoctorDepartmentNotEligibleException(model))
            }

            is VerifyCheckoutInfoResponse.CouponExpired -> {
                // This branch matches the other coupon branches; only the exception class changes.
                val model = with(res) {
                    CheckoutInfo(checkoutToken, deliveryOption, null, checkoutSummary.map { item ->
                        SummaryItemUIModel.CommonItem(item.title, item.amount)
                    })
                }
                Failure(CouponExpiredException(model))
            }

            is VerifyCheckoutInfoResponse.CouponNotExist -> {
                val model = with(res) {
                    CheckoutInfo(checkoutToken, deliveryOption, null, checkoutSummary.map { item ->
                        SummaryItemUIModel.CommonItem(item.title, item.amount)
                    })
                }
                Failure(CouponNotExistException(model))
            }

            is VerifyCheckoutInfoResponse.CouponReachLimit -> {
                val model = with(res) {
                    CheckoutInfo(checkoutToken, deliveryOption, null, checkoutSummary.map { item ->
                        SummaryItemUIModel.CommonItem(item.title, item.amount)
                    })
                }
                Failure(CouponReachLimitException(model))
            }

            is VerifyCheckoutInfoResponse.CouponUnableToUse -> {
                val model = with(res) {
                    CheckoutInfo(checkoutToken, deliveryOption, null, checkoutSummary.map { item ->
                        SummaryItemUIModel.CommonItem(item.title, item.amount)
                    })
                }
                Failure(CouponUnableToUseException(model))
            }

            is VerifyCheckoutInfoResponse.CouponUnexpectedCondition -> {
                val model = with(res) {
                    CheckoutInfo(checkoutToken, deliveryOption, null, checkoutSummary.map { item ->
                        SummaryItemUIModel.CommonItem(item.title, item.amount)
                    })
                }
                Failure(CouponUnexpectedConditionException(model))
            }

            is VerifyCheckoutInfoResponse.DeliveryOptionNotExist -> {
                // The delivery failure is the reverse case: deliveryOption becomes null and the
                // coupon is kept. It is the only Failure branch that keeps the coupon.
                val model = with(res) {
                    CheckoutInfo(checkoutToken, null, coupon, checkoutSummary.map { item ->
                        SummaryItemUIModel.CommonItem(item.title, item.amount)
                    })
                }
                Failure(DeliveryOptionNotExist(model))
            }

            is VerifyCheckoutInfoResponse.CouponCanNotUseWithCoverage -> {
                // The coverage conflict also drops the coupon, like the other coupon failures.
                val model = with(res) {
                    CheckoutInfo(
                        checkoutToken,
                        deliveryOption,
                        null,
                        checkoutSummary.map { item ->
                            SummaryItemUIModel.CommonItem(item.title, item.amount)
                        }
                    )
                }
                Failure(CouponCanNotUseWithCoverageException(model))
            }
        }
    }

}
