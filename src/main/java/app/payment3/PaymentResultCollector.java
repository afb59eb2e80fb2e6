/*
 * Routes each payment Result to CheckoutViewModel. On success it hides progress and posts the
 * PaidUIModel to alertEvent, and for an order payload it first passes an OrderPaymentSync on. On
 * failure it hides progress and, by exception type, retries the payment, posts to resultEvent or
 * shows an error code.
 */
package app.payment3;

import androidx.lifecycle.ViewModelKt;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.model.payment.CheckOutPayload;
import com.galvara.core.model.payment.PaidUIModel;
import com.galvara.core.model.payment.exception.PaidException;

public final class PaymentResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final CheckoutViewModel viewModel;

    public PaymentResultCollector(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            PaidUIModel paidUIModel = (PaidUIModel) ((Result.Success) result).getData();
            viewModel.hideProgress();
            if (paidUIModel instanceof PaidUIModel.PaidSuccess) {
                PaidUIModel.PaidSuccess paidSuccess = (PaidUIModel.PaidSuccess) paidUIModel;
                // OrderPaymentSync is passed with viewModelScope to rc.E_2.m only when payload is
                // an Order. alertEvent is posted in either case.
                if (viewModel.payload instanceof CheckOutPayload.Order) {
                    rc.E_2.m(ViewModelKt.getViewModelScope(viewModel), null, null, new OrderPaymentSync(viewModel, paidSuccess, null), 3);
                }
                viewModel.alertEvent.postValue(paidUIModel);
            } else if (paidUIModel instanceof PaidUIModel.RequestPaymentVerification) {
                viewModel.alertEvent.postValue(paidUIModel);
            } else if (paidUIModel instanceof PaidUIModel.PayWithPromptPay) {
                viewModel.alertEvent.postValue(paidUIModel);
            } else if (paidUIModel instanceof PaidUIModel.PayWithTrueMoney) {
                viewModel.alertEvent.postValue(paidUIModel);
            } else {
                throw new B2.a_2(0);
            }
        }
        if (result.isFailure()) {
            Exception exception = ((Result.Error) result).getException();
            viewModel.hideProgress();
            if (exception instanceof PaidException) {
                PaidException paidException = (PaidException) exception;
                // PaymentFailureRetryAllowed calls retryPayment instead of reporting. Every other
                // PaidException is posted unchanged to resultEvent.
                if (paidException instanceof PaidException.PaymentFailureRetryAllowed) {
                    viewModel.retryPayment();
                } else {
                    viewModel.resultEvent.postValue(exception);
                }
            } else if (exception instanceof NetworkException.ClientErrorException) {
                // A client error is not shown by code. It becomes PaymentFailureRetryNotAllowed
                // with an empty message, posted to resultEvent. The other network errors show
                // their code, and exception types not listed are dropped.
                viewModel.resultEvent.postValue(new PaidException.PaymentFailureRetryNotAllowed(""));
            } else if (exception instanceof NetworkException.EmptyBodyException) {
                viewModel.showErrorCode(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
            } else if (exception instanceof NetworkException.ServerErrorException) {
                viewModel.showErrorCode(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.UnknownErrorException) {
                viewModel.showErrorCode(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
