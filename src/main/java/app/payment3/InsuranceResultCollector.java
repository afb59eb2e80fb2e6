/*
 * Handles each result emitted by an insurance coverage check for a PaymentChannelsViewModel. Both
 * outcomes first post false to insuranceLoading. A success then posts a rebuilt Insurance value to
 * insuranceResult. A failure routes the exception by type to a rejection event, a
 * service-unavailable event, an EkycPermissionRequest action or a network-code message.
 */
package app.payment3;

import app.ui.notice.EkycPermissionRequired;
import app.ui.notice.InsuranceRejected;
import app.checkout.coupon.ServiceUnavailable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.model.payment.CoverageTokenData;
import com.galvara.core.model.payment.EligibleCoverage;

public final class InsuranceResultCollector implements FlowCollector {
    public final PaymentChannelsViewModel viewModel;

    public InsuranceResultCollector(PaymentChannelsViewModel paymentChannelsViewModel) {
        this.viewModel = paymentChannelsViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            EligibleCoverage.Insurance insurance = (EligibleCoverage.Insurance) ((Result.Success) result).getData();
            this.viewModel.insuranceLoading.postValue(Boolean.FALSE);
            // The posted value is a new Insurance built from the coverage token and a new
            // CoverageTokenData that holds just the coverage amount and the final discount amount,
            // not the received object itself.
            this.viewModel.insuranceResult.postValue(new EligibleCoverage.Insurance(insurance.getCoverageToken(), new CoverageTokenData(insurance.getData().getCoverageAmount(), insurance.getData().getFinalDiscountAmount())));
        }
        if (result.isFailure()) {
            final Exception exception = ((Result.Error) result).getException();
            this.viewModel.insuranceLoading.postValue(Boolean.FALSE);
            // The first matching type wins, and any exception not listed is dropped once loading
            // is turned off.
            if (exception instanceof InsuranceRejected) {
                this.viewModel.insuranceRejectedEvent.postValue(exception);
            } else if (exception instanceof ServiceUnavailable) {
                this.viewModel.serviceUnavailableEvent.postValue(exception);
            } else if (exception instanceof EkycPermissionRequired) {
                EkycPermissionRequired ekycPermissionRequired = (EkycPermissionRequired) exception;
                // The session id and session URL are copied from the exception into the action, so
                // whatever handles the action needs nothing from the exception itself.
                this.viewModel.sendAction(new EkycPermissionRequest(ekycPermissionRequired.sessionId, ekycPermissionRequired.sessionUrl));
            } else if (exception instanceof NetworkException.ClientErrorException) {
                // Client errors become a toast, while empty-body, server and unknown errors become
                // a subtitle; each passes its code as a decimal string.
                this.viewModel.postToast(String.valueOf(((NetworkException.ClientErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.EmptyBodyException) {
                this.viewModel.postSubtitle(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
            } else if (exception instanceof NetworkException.ServerErrorException) {
                this.viewModel.postSubtitle(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.UnknownErrorException) {
                this.viewModel.postSubtitle(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
            }
        }
        return Unit.INSTANCE;
    }
}
