/*
 * Submits a payment on the IO dispatcher and turns the repository's answer into a UI model. Only
 * the checkout token goes into the PayRequest. The payment reference, summary token and grand
 * total from the parameters are copied into the result model, so the caller gets them back next to
 * whatever the payment service returned.
 */
package app.payment2

import result.Failure

import result.Success

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.Result
import com.galvara.core.model.payment.PaidSuccess
import com.galvara.core.model.payment.PaidUIModel
import com.galvara.core.model.payment.PayRequest

class PayUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<PayParams2, PaidUIModel>(
    context = coroutinesDispatcherProvider.ioDispatcher
) {
    override suspend fun execute(parameters: PayParams2): Result<PaidUIModel> {
        // Only the payment reference is logged, not any of the tokens.
        reporter.log("purchasing paymentRef: ${parameters.paymentRef}")
        val result = paymentRepository.pay(
            PayRequest(
                checkoutToken = PayRequest.PaymentCheckout(
                    checkoutToken = parameters.checkoutToken
                )
            )
        )
        // The repository answers with Success or Failure. Failure becomes Result.Error carrying
        // the same exception, and this method never yields Progress.
        return when (result) {
            is Success -> Result.Success(
                when (val paid = result.data) {
                    is PaidSuccess.NormalPaid -> {
                        PaidUIModel.PaidSuccess(
                            paymentRef = parameters.paymentRef,
                            paymentSummaryToken = parameters.paymentSummaryToken,
                            paidToken = paid.paidToken,
                            paymentTransactionRef = paid.paymentTransactionRef
                        )
                    }

                    is PaidSuccess.RequestPaymentVerification -> {
                        PaidUIModel.RequestPaymentVerification(
                            paymentRef = parameters.paymentRef,
                            paymentSummaryToken = parameters.paymentSummaryToken,
                            grandTotal = parameters.grandTotal,
                            awaitingId = paid.awaitingId,
                            authUrl = paid.authUri
                        )
                    }

                    is PaidSuccess.TrueMoney -> {
                        PaidUIModel.PayWithTrueMoney(
                            paymentRef = parameters.paymentRef,
                            paymentSummaryToken = parameters.paymentSummaryToken,
                            grandTotal = parameters.grandTotal,
                            awaitingId = paid.awaitingId,
                            authUrl = paid.authUri
                        )
                    }

                    is PaidSuccess.PromptPay -> {
                        PaidUIModel.PayWithPromptPay(
                            paymentRef = parameters.paymentRef,
                            paymentSummaryToken = parameters.paymentSummaryToken,
                            grandTotal = parameters.grandTotal,
                            awaitingId = paid.awaitingId,
                            qrImageUrl = paid.qrImageUri
                        )
                    }
                }
            )

            is Failure -> Result.Error(result.exception)
        }
    }
}
