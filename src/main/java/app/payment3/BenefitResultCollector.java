/*
 * Handles each result emitted by an employee-benefit request flow for a PaymentChannelsViewModel.
 * A success clears loading and posts the returned benefit to employeeBenefit. A failure clears
 * loading and routes the exception by type to a refresh, to one of several signal fields, or to a
 * toast or subtitle that carries a network error code. The collector keeps no state of its own, so
 * one instance can receive any number of emissions.
 */
package app.payment3;

import app.ui.notice.BenefitClosed;
import app.ui.notice.BenefitDenied;
import app.ui.notice.BenefitFailure;
import app.ui.notice.BenefitUnavailable;
import app.ui.notice.EmployeeLimitReached;
import app.ui.notice.InsuranceMismatch;
import app.ui.notice.InsuranceNotEligible;
import app.ui.notice.ProfileIncomplete;
import app.ui.notice.StaleSelection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.model.payment.EligibleCoverage;

public final class BenefitResultCollector implements FlowCollector {
    public final PaymentChannelsViewModel viewModel;

    public BenefitResultCollector(PaymentChannelsViewModel paymentChannelsViewModel) {
        this.viewModel = paymentChannelsViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // The cast assumes the flow emits only Result values. The success and failure checks are
        // independent, so a result matching neither leaves the view model untouched, and emit
        // still returns Unit.
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            EligibleCoverage.EmployeeBenefit employeeBenefit = (EligibleCoverage.EmployeeBenefit) ((Result.Success) result).getData();
            this.viewModel.hideLoading();
            this.viewModel.employeeBenefit.postValue(employeeBenefit);
        }
        if (result.isFailure()) {
            final Exception exception = ((Result.Error) result).getException();
            this.viewModel.hideLoading();
            // The first matching type wins, so a new subtype must go above any supertype it
            // extends. StaleSelection triggers a refresh instead of a message, and any type not
            // listed here is dropped once loading is cleared.
            if (exception instanceof StaleSelection) {
                this.viewModel.emitRefresh();
            } else if (exception instanceof ProfileIncomplete) {
                // ProfileIncomplete, BenefitUnavailable and BenefitClosed all post the same Unit
                // to benefitEvent, so an observer cannot tell them apart.
                this.viewModel.benefitEvent.postValue(Unit.INSTANCE);
            } else if (exception instanceof InsuranceNotEligible) {
                this.viewModel.insuranceNotEligible.postValue(Unit.INSTANCE);
            } else if (exception instanceof InsuranceMismatch) {
                this.viewModel.insuranceMismatch.postValue(Unit.INSTANCE);
            } else if (exception instanceof EmployeeLimitReached) {
                this.viewModel.employeeLimit.postValue(Unit.INSTANCE);
            } else if (exception instanceof BenefitDenied) {
                this.viewModel.benefitDenied.postValue(Unit.INSTANCE);
            } else if (exception instanceof BenefitUnavailable) {
                this.viewModel.benefitEvent.postValue(Unit.INSTANCE);
            } else if (exception instanceof BenefitClosed) {
                this.viewModel.benefitEvent.postValue(Unit.INSTANCE);
            } else if (exception instanceof BenefitFailure) {
                // Unlike the signal branches, BenefitFailure posts the exception itself, so its
                // details reach the observer.
                this.viewModel.benefitErrorData.postValue(exception);
            } else if (exception instanceof NetworkException.ClientErrorException) {
                // Client errors go to a toast, while empty-body, server and unknown errors go to
                // the subtitle; each passes its numeric code as text, e.g. a code of 500 is posted
                // as "500".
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
