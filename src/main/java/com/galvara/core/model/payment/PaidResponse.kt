/*
 * Defines the closed set of outcomes a payment request can produce: a paid token, three kinds of
 * pending verification that carry an awaiting id plus a URI, and a series of failures. Every
 * outcome passes a fixed ResponseType to the base constructor, and that constant's type string is
 * the wire label that PaidResponseConverter maps back to the subclass.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * Subclasses set responseType through this constructor rather than reading it from input, so a
 * decoded object always carries the constant that matches its own class; the Moshi name "__type"
 * is the same key the converter dispatches on.
 */
sealed class PaidResponse(@Json(name = "__type") val responseType: ResponseType) {

    data class PaidToken(
        @SerializedName("paidToken")
        val paidToken: String,
        @SerializedName("paymentTransactionRef")
        val paymentTransactionRef: String
    ) : PaidResponse(ResponseType.PAID)

    /**
     * Its wire label is "AuthUri", not the class name, so JSON with "__type":"AuthUri" decodes to
     * this class.
     */
    data class RequestPaymentVerification(
        @SerializedName("awaitingId")
        val awaitingId: String,
        @SerializedName("authUri")
        val authUri: String
    ) : PaidResponse(ResponseType.RequestPaymentVerification)

    data class PromptPay(
        @SerializedName("awaitingId")
        val awaitingId: String,
        @SerializedName("qrImageUri")
        val qrImageUri: String
    ) : PaidResponse(ResponseType.PROMPT_PAY)

    data class TrueMoney(
        @SerializedName("awaitingId")
        val awaitingId: String,
        @SerializedName("authUri")
        val authUri: String
    ) : PaidResponse(ResponseType.TRUE_MONEY)

    /**
     * These failure outcomes hold no fields, so the label alone decides which one is produced; two
     * instances of the same class are not equal because they are plain classes, not data classes.
     */
    class DeliveryInfoMissingError : PaidResponse(ResponseType.DELIVERY_INFO_MISSING_ERROR)
    class PaymentNotAcceptedError : PaidResponse(ResponseType.PAYMENT_NOT_ACCEPTED_ERROR)

    class CardFailedError : PaidResponse(ResponseType.CARD_FAILED_ERROR)
    class EmployeeBenefitFailedError : PaidResponse(ResponseType.EB_FAILED_ERROR)
    class PromptPayFailedError : PaidResponse(ResponseType.PROMPT_PAY_FAILED_ERROR)
    class TrueMoneyFailedError : PaidResponse(ResponseType.TRUE_MONEY_FAILED_ERROR)
    class PaymentLowerThanLimitError : PaidResponse(ResponseType.PAYMENT_LOWER_THAN_LIMIT_ERROR)

    class InvalidAccountNumberError : PaidResponse(ResponseType.INVALID_ACCOUNT_NUMBER)
    class InsufficientFundError : PaidResponse(ResponseType.INSUFFICIENT_FUND)
    class StolenLostCardError : PaidResponse(ResponseType.STOLEN_LOST_CARD)
    class FailedProcessingError : PaidResponse(ResponseType.FAILED_PROCESSING)
    class PaymentRejectedError : PaidResponse(ResponseType.PAYMENT_REJECTED)
    class FailFraudCheckError : PaidResponse(ResponseType.FAIL_FRAUD_CHECK)
    class CacheFailError : PaidResponse(ResponseType.CACHE_FAIL)

    /**
     * The catch-all failure, labelled "Error", and the only failure type that carries a payload
     * (msg).
     */
    data class OtherError(val msg: String) : PaidResponse(ResponseType.ERROR)

    /**
     * The type strings are the exact labels matched against "__type", so renaming one changes what
     * the converter accepts; a new constant also needs its own subclass and a withSubtype
     * registration in PaidResponseConverter.
     */
    enum class ResponseType(val type: String) {
        PAID("PaidToken"),
        RequestPaymentVerification("AuthUri"),
        PROMPT_PAY("PromptPay"),
        TRUE_MONEY("TrueMoney"),
        DELIVERY_INFO_MISSING_ERROR("DeliveryInfoMissing"),
        PAYMENT_NOT_ACCEPTED_ERROR("PaymentNotAccepted"),
        CARD_FAILED_ERROR("CardFail"),
        EB_FAILED_ERROR("EBFail"),
        PROMPT_PAY_FAILED_ERROR("PromptPayFail"),
        TRUE_MONEY_FAILED_ERROR("TrueMoneyFail"),
        PAYMENT_LOWER_THAN_LIMIT_ERROR("PaymentLowerThanLimit"),
        INSUFFICIENT_FUND("InsufficientFund"),
        STOLEN_LOST_CARD("StolenLostCard"),
        FAILED_PROCESSING("FailedProcessing"),
        PAYMENT_REJECTED("PaymentRejected"),
        FAIL_FRAUD_CHECK("FailFraudCheck"),
        INVALID_ACCOUNT_NUMBER("InvalidAccountNumber"),
        CACHE_FAIL("CacheFail"),
        ERROR("Error")
    }
}
