/*
 * Turns JSON into PaidResponse subclasses and back by choosing the concrete class from the
 * "__type" field. A polymorphic factory maps each ResponseType label to its subclass, and Kotlin
 * reflection then reads or writes that subclass's own fields. The adapter getter is the one entry
 * point, and JsonSerializer uses it through its overridden adapter. Each of the 19 ResponseType
 * labels is registered exactly once here, so every subclass in PaidResponse can be both decoded
 * and encoded.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object PaidResponseConverter : JsonSerializer<PaidResponse>() {
    /**
     * This is a getter with no backing field, so every read builds a new Moshi instance and a new
     * adapter; callers that keep the returned adapter avoid repeating that work.
     */
    override val adapter: JsonAdapter<PaidResponse>
        get() {
            val moshi = Moshi.Builder()
                    .add(
                            PolymorphicJsonAdapterFactory.of(
                                    PaidResponse::class.java,
                                    "__type"
                            )
                                    .withSubtype(
                                            PaidResponse.PaidToken::class.java,
                                            PaidResponse.ResponseType.PAID.type
                                    )
                                    .withSubtype(
                                            PaidResponse.RequestPaymentVerification::class.java,
                                            PaidResponse.ResponseType.RequestPaymentVerification.type
                                    )
                                    .withSubtype(
                                            PaidResponse.PromptPay::class.java,
                                            PaidResponse.ResponseType.PROMPT_PAY.type
                                    )
                                    .withSubtype(
                                            PaidResponse.TrueMoney::class.java,
                                            PaidResponse.ResponseType.TRUE_MONEY.type
                                    )
                                    .withSubtype(
                                            PaidResponse.DeliveryInfoMissingError::class.java,
                                            PaidResponse.ResponseType.DELIVERY_INFO_MISSING_ERROR.type
                                    )
                                    .withSubtype(
                                            PaidResponse.CardFailedError::class.java,
                                            PaidResponse.ResponseType.CARD_FAILED_ERROR.type
                                    )
                                    .withSubtype(
                                            PaidResponse.EmployeeBenefitFailedError::class.java,
                                            PaidResponse.ResponseType.EB_FAILED_ERROR.type
                                    )
                                    .withSubtype(
                                            PaidResponse.PromptPayFailedError::class.java,
                                            PaidResponse.ResponseType.PROMPT_PAY_FAILED_ERROR.type
                                    )
                                    .withSubtype(
                                            PaidResponse.TrueMoneyFailedError::class.java,
                                            PaidResponse.ResponseType.TRUE_MONEY_FAILED_ERROR.type
                                    )
                                    .withSubtype(
                                            PaidResponse.PaymentLowerThanLimitError::class.java,
                                            PaidResponse.ResponseType.PAYMENT_LOWER_THAN_LIMIT_ERROR.type
                                    )
                                    .withSubtype(
                                            PaidResponse.PaymentNotAcceptedError::class.java,
                                            PaidResponse.ResponseType.PAYMENT_NOT_ACCEPTED_ERROR.type
                                    )
                                    .withSubtype(
                                            PaidResponse.FailedProcessingError::class.java,
                                            PaidResponse.ResponseType.FAILED_PROCESSING.type
                                    )
                                    .withSubtype(
                                            PaidResponse.PaymentRejectedError::class.java,
                                            PaidResponse.ResponseType.PAYMENT_REJECTED.type
                                    )
                                    .withSubtype(
                                            PaidResponse.FailFraudCheckError::class.java,
                                            PaidResponse.ResponseType.FAIL_FRAUD_CHECK.type
                                    )
                                    .withSubtype(
                                            PaidResponse.InvalidAccountNumberError::class.java,
                                            PaidResponse.ResponseType.INVALID_ACCOUNT_NUMBER.type
                                    )
                                    .withSubtype(
                                            PaidResponse.CacheFailError::class.java,
                                            PaidResponse.ResponseType.CACHE_FAIL.type
                                    )
                                    .withSubtype(
                                            PaidResponse.InsufficientFundError::class.java,
                                            PaidResponse.ResponseType.INSUFFICIENT_FUND.type
                                    )
                                    .withSubtype(
                                            PaidResponse.StolenLostCardError::class.java,
                                            PaidResponse.ResponseType.STOLEN_LOST_CARD.type
                                    )
                                    .withSubtype(
                                            PaidResponse.OtherError::class.java,
                                            PaidResponse.ResponseType.ERROR.type
                                    )
                    )
            // KotlinJsonAdapterFactory is added last so the polymorphic factory answers for
            // PaidResponse itself, while the reflective factory is used only for the concrete
            // subclasses that factory delegates to; it builds each one through its Kotlin
            // constructor.
            return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(PaidResponse::class.java)
        }
}
