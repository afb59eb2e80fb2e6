/*
 * Applies the result of a payment attempt to CheckOutViewModel. Success and failure both end
 * loading first. A success posts its PaidUIModel to navigationEvent and, for a PaidSuccess on an
 * Order payload, also hands a PaymentSuccessSubmitter to ca.E_2.m. A failure is sorted by
 * exception type into dismissEvent, emitDone or a subtitle holding the error code. emit returns
 * Unit without suspending.
 */
package app.payment.checkout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.model.payment.CheckOutPayload;
import com.galvara.core.model.payment.PaidUIModel;
import com.galvara.core.model.payment.exception.PaidException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PaidResultCollector implements FlowCollector {
    public final CheckOutViewModel viewModel;

    public PaidResultCollector(CheckOutViewModel checkOutViewModel) {
        this.viewModel = checkOutViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean isSuccess = result.isSuccess();
        CheckOutViewModel checkOutViewModel = this.viewModel;
        if (isSuccess) {
            PaidUIModel paidUIModel = (PaidUIModel) ((Result.Success) result).getData();
            checkOutViewModel.emitLoadingEnded();
            boolean isPaidSuccess = paidUIModel instanceof PaidUIModel.PaidSuccess;
            MutableLiveData navigationEvent = checkOutViewModel.navigationEvent;
            if (isPaidSuccess) {
                PaidUIModel.PaidSuccess paidSuccess = (PaidUIModel.PaidSuccess) paidUIModel;
                // Only Order payloads get a PaymentSuccessSubmitter. It goes to ca.E_2.m with the
                // view-model scope, and navigationEvent is posted only after that call returns.
                if (checkOutViewModel.payload instanceof CheckOutPayload.Order) {
                    ca.E_2.m(ViewModelKt.getViewModelScope(checkOutViewModel), null, null, new PaymentSuccessSubmitter(checkOutViewModel, paidSuccess, null), 3);
                }
                navigationEvent.postValue(paidUIModel);
            } else if (paidUIModel instanceof PaidUIModel.RequestPaymentVerification) {
                // RequestPaymentVerification and the two kinds below are posted unchanged, exactly
                // like PaidSuccess but without the submit step.
                navigationEvent.postValue(paidUIModel);
            } else if (paidUIModel instanceof PaidUIModel.PayWithPromptPay) {
                navigationEvent.postValue(paidUIModel);
            } else if (paidUIModel instanceof PaidUIModel.PayWithTrueMoney) {
                navigationEvent.postValue(paidUIModel);
            } else {
                // Any other PaidUIModel subtype ends emit with this throw, after loading has
                // already ended and with nothing posted.
                throw new Q.k(0);
            }
        }
        if (result.isFailure()) {
            Exception exception = ((Result.Error) result).getException();
            checkOutViewModel.emitLoadingEnded();
            boolean isPaidException = exception instanceof PaidException;
            MutableLiveData dismissEvent = checkOutViewModel.dismissEvent;
            if (isPaidException) {
                PaidException paidException = (PaidException) exception;
                // PaymentFailureRetryAllowed is the only PaidException that calls emitDone; every
                // other PaidException goes to dismissEvent as it is.
                if (paidException instanceof PaidException.PaymentFailureRetryAllowed) {
                    checkOutViewModel.emitDone();
                } else {
                    dismissEvent.postValue(exception);
                }
            } else if (exception instanceof NetworkException.ClientErrorException) {
                // A client error is replaced by a PaymentFailureRetryNotAllowed with an empty
                // message, so dismissEvent receives a PaidException here too.
                dismissEvent.postValue(new PaidException.PaymentFailureRetryNotAllowed(""));
            } else if (exception instanceof NetworkException.EmptyBodyException) {
                // Empty-body, server and unknown errors each put their code into the subtitle as
                // decimal text; for example, code 503 becomes "503". Any exception type not tested
                // here only ends loading.
                checkOutViewModel.setSubtitle(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
            } else if (exception instanceof NetworkException.ServerErrorException) {
                checkOutViewModel.setSubtitle(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
            } else if (exception instanceof NetworkException.UnknownErrorException) {
                checkOutViewModel.setSubtitle(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
            }
        }
        return Unit.INSTANCE;
    }
}
