/*
 * Turns each insurance-coverage Result emitted by a flow into PaymentChannelsViewModel updates.
 * Both success and failure first post FALSE to insuranceLoadingEvent; a success then posts a
 * rebuilt Insurance to insuranceCoverage, and a failure routes the exception by type to an event,
 * a KYC navigation or an error method. A result that is neither changes nothing, and emit returns
 * Unit without suspending.
 */
package app.payment.checkout;

import app.checkout.coupon.KYCRequired;
import app.checkout.coupon.NotEligible;
import app.checkout.coupon.ServiceUnavailable;
import kotlin.Unit;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.model.payment.CoverageTokenData;
import com.galvara.core.model.payment.EligibleCoverage;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class InsuranceResultCollector implements FlowCollector {
    public final PaymentChannelsViewModel viewModel;

    public InsuranceResultCollector(PaymentChannelsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Result result = (Result)value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean isSuccess = result.isSuccess();
        PaymentChannelsViewModel viewModel = this.viewModel;
        if (isSuccess) {
            // Assumes Success data is an Insurance; other data throws ClassCastException before
            // the loading event is posted.
            EligibleCoverage.Insurance insurance = (EligibleCoverage.Insurance) ((Result.Success) result).getData();
            // insuranceLoadingEvent gets FALSE on both success and failure, before any other
            // event is posted.
            viewModel.insuranceLoadingEvent.postValue(Boolean.FALSE);
            // Builds a new Insurance with the same coverage token and a CoverageTokenData holding
            // just the coverage amount and the final discount amount.
            EligibleCoverage.Insurance coverage = new EligibleCoverage.Insurance(
                insurance.getCoverageToken(), new CoverageTokenData(insurance.getData().getCoverageAmount(),insurance.getData().getFinalDiscountAmount()));
            viewModel.insuranceCoverage.postValue(coverage);
        }
        // A separate check, not an else branch, so failure handling does not depend on the success
        // path.
        if (result.isFailure()) {
            Exception exception = ((Result.Error) result).getException();
            viewModel.insuranceLoadingEvent.postValue(Boolean.FALSE);

                // NotEligible and ServiceUnavailable hand the exception itself to observers.
                // Network errors pass their code as a decimal string. Any other exception posts
                // nothing beyond insuranceLoadingEvent.
                if (exception instanceof NotEligible) {
                    viewModel.insuranceNotEligibleEvent.postValue(exception);
                } else {
                    if (exception instanceof ServiceUnavailable) {
                        viewModel.eligibilityServiceUnavailableEvent.postValue(exception);
                    } else {
                        if (exception instanceof KYCRequired) {
                            // Asks for the identity check (RequestPermissionForEKYC), built from the
                            // exception's sessionId and sessionUrl.
                            viewModel.navigateToKyc(new RequestPermissionForEKYC(((KYCRequired) exception).getSessionId(), ((KYCRequired) exception).getSessionUrl()));
                        } else {
                            if (exception instanceof NetworkException.ClientErrorException) {
                                // The code reaches the view model as a decimal string, so a code
                                // of 403 becomes "403".
                                viewModel.showClientError(String.valueOf(((NetworkException.ClientErrorException) exception).getCode()));
                            } else {
                                if (exception instanceof NetworkException.EmptyBodyException) {
                                        // EmptyBody, ServerError and UnknownError all share
                                        // showServerError, differing only in which getCode they
                                        // read.
                                        viewModel.showServerError(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
                                    } else if (exception instanceof NetworkException.ServerErrorException) {
                                        viewModel.showServerError(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
                                    } else if (exception instanceof NetworkException.UnknownErrorException) {
                                        viewModel.showServerError(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
                                    }
                            }
                        }
                    }
                }
             }
        return Unit.INSTANCE;
    }
}
