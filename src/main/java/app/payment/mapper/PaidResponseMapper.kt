/*
 * Turns the result of a payment call into a Result2 of PaidSuccess. Four variants succeed: a
 * completed payment with a paid token and transaction reference, and three pending states (payment
 * verification, PromptPay and TrueMoney). Each pending state carries an awaiting id plus either an
 * auth URI or a QR image URI. Every error variant first records an Exception through the crash
 * logger and then returns a PaidException that signals whether a retry is allowed. The base class
 * receives PaidResponseConverter rather than a constructor-supplied JsonSerializer.
 */
package app.payment.mapper

import app.core.mapper.AbstractPipeline
import app.monitoring.CrashLogger
import com.galvara.core.model.payment.PaidResponse
import com.galvara.core.model.payment.PaidResponseConverter
import com.galvara.core.model.payment.PaidSuccess
import com.galvara.core.model.payment.exception.PaidException
import result.Failure
import result.Result2
import result.Success

class PaidResponseMapper : AbstractPipeline<PaidResponse, PaidSuccess>(
  PaidResponseConverter,
) {

  /**
   * Holds the CrashLogger object. Each error branch below reports through it before building its
   * Failure.
   */
  private val crashLogger = CrashLogger

  override fun convertResponse(data: PaidResponse): Result2<PaidSuccess> {
    return when (data) {
      is PaidResponse.PaidToken -> {
        Success(
          PaidSuccess.NormalPaid(
            paidToken = data.paidToken,
            paymentTransactionRef = data.paymentTransactionRef,
          ),
        )
      }

      is PaidResponse.RequestPaymentVerification -> {
        Success(PaidSuccess.RequestPaymentVerification(awaitingId = data.awaitingId, authUri = data.authUri))
      }

      is PaidResponse.PromptPay -> {
        Success(PaidSuccess.PromptPay(awaitingId = data.awaitingId, qrImageUri = data.qrImageUri))
      }

      is PaidResponse.TrueMoney -> {
        Success(PaidSuccess.TrueMoney(awaitingId = data.awaitingId, authUri = data.authUri))
      }

      is PaidResponse.DeliveryInfoMissingError -> {
        // PaymentFailureRetryAllowed is returned for delivery info missing, card failure, employee
        // benefit failure, PromptPay failure, TrueMoney failure, insufficient funds and stolen or
        // lost card. In each of these branches the message is responseType converted to a string.
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryAllowed(data.responseType.toString()))
      }

      is PaidResponse.PaymentNotAcceptedError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        // PaymentFailureRetryNotAllowed is returned for payment not accepted, cache failure, fraud
        // check failure, processing failure, invalid account number, payment rejected and
        // OtherError.
        Failure(PaidException.PaymentFailureRetryNotAllowed(data.responseType.toString()))
      }

      is PaidResponse.CardFailedError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryAllowed(data.responseType.toString()))
      }

      is PaidResponse.EmployeeBenefitFailedError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryAllowed(data.responseType.toString()))
      }

      is PaidResponse.PromptPayFailedError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryAllowed(data.responseType.toString()))
      }

      is PaidResponse.TrueMoneyFailedError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryAllowed(data.responseType.toString()))
      }

      is PaidResponse.PaymentLowerThanLimitError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        // The lower-than-limit case returns the fixed PaymentLowerThanLimitError with no message,
        // but the logged exception still names the response type.
        Failure(PaidException.PaymentLowerThanLimitError)
      }

      is PaidResponse.CacheFailError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryNotAllowed(data.responseType.toString()))
      }

      is PaidResponse.FailFraudCheckError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryNotAllowed(data.responseType.toString()))
      }

      is PaidResponse.FailedProcessingError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryNotAllowed(data.responseType.toString()))
      }

      is PaidResponse.InsufficientFundError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryAllowed(data.responseType.toString()))
      }

      is PaidResponse.InvalidAccountNumberError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryNotAllowed(data.responseType.toString()))
      }

      is PaidResponse.PaymentRejectedError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryNotAllowed(data.responseType.toString()))
      }

      is PaidResponse.StolenLostCardError -> {
        crashLogger.recordException(Exception(data.responseType.toString()))
        Failure(PaidException.PaymentFailureRetryAllowed(data.responseType.toString()))
      }

      is PaidResponse.OtherError -> {
        // Only this branch logs both parts, joined as "type: msg". Its Failure carries msg rather
        // than the response type.
        crashLogger.recordException(Exception("${data.responseType}: ${data.msg}"))
        Failure(PaidException.PaymentFailureRetryNotAllowed(data.msg))
      }
    }
  }
}
