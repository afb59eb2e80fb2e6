/*
 * Turns each employee-benefit Result emitted by a flow into updates on PaymentChannelsViewModel. A
 * success hides loading and posts the EmployeeBenefit data to employeeBenefitCoverage; an error
 * hides loading and then routes the exception by type to one event or error method. A result that
 * is neither success nor failure changes nothing. emit never suspends and returns Unit each time.
 */
package app.payment.checkout;

import app.checkout.coupon.CoverageEligibilityErrorA;
import app.checkout.coupon.CoverageEligibilityErrorB;
import app.checkout.coupon.CoverageEligibilityErrorC;
import app.checkout.coupon.CoverageEligibilityErrorD;
import app.checkout.coupon.CoverageEligibilityErrorE;
import app.checkout.coupon.CoverageEligibilityErrorF;
import app.checkout.coupon.CoverageEligibilityErrorG;
import app.checkout.coupon.CoverageEligibilityErrorH;
import app.checkout.coupon.HealthPackageNotEligibleError;
import kotlin.Unit;

import com.galvara.core.model.Result;
import com.galvara.core.model.exception.NetworkException;
import com.galvara.core.model.payment.EligibleCoverage;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CoverageResultCollector implements FlowCollector {
    public final PaymentChannelsViewModel viewModel;

    public CoverageResultCollector(PaymentChannelsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Unit unit;
        Result result = (Result)value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean isSuccess = result.isSuccess();
        PaymentChannelsViewModel viewModel = this.viewModel;
        if (isSuccess) {
            // Assumes Success data is an EmployeeBenefit; any other data type throws
            // ClassCastException before hideLoading runs.
            EligibleCoverage.EmployeeBenefit employeeBenefit = (EligibleCoverage.EmployeeBenefit) ((Result.Success) result).getData();
            viewModel.hideLoading();
            viewModel.employeeBenefitCoverage.postValue(employeeBenefit);
        }
        // Checked separately rather than as an else branch, so each outcome is judged on its own.
        boolean isFailure = result.isFailure();
        Unit unit2 = Unit.INSTANCE;
        if (isFailure) {
            Exception exception = ((Result.Error) result).getException();

                viewModel.hideLoading();

                // Checked in this order, and the first match wins. G, H and F all post
                // benefitConditionNotMetEvent. An exception that matches none of these only hides
                // loading.
                if (exception instanceof CoverageEligibilityErrorD) {
                    // Unlike the other eligibility errors, D is routed to a view model method
                    // rather than posted to an event.
                    viewModel.showEligibilityError();
                } else if (exception instanceof CoverageEligibilityErrorG) {
                    viewModel.benefitConditionNotMetEvent.postValue(unit2);
                } else if (exception instanceof CoverageEligibilityErrorC) {
                    viewModel.benefitNotEffectiveYetEvent.postValue(unit2);
                } else if (exception instanceof CoverageEligibilityErrorB) {
                    viewModel.benefitExpiredEvent.postValue(unit2);
                } else if (exception instanceof CoverageEligibilityErrorE) {
                    viewModel.benefitLimitExceededEvent.postValue(unit2);
                } else if (exception instanceof CoverageEligibilityErrorA) {
                    viewModel.benefitDepartmentNotEligibleEvent.postValue(unit2);
                } else if (exception instanceof CoverageEligibilityErrorH) {
                    viewModel.benefitConditionNotMetEvent.postValue(unit2);
                } else if (exception instanceof CoverageEligibilityErrorF) {
                    viewModel.benefitConditionNotMetEvent.postValue(unit2);
                } else if (exception instanceof HealthPackageNotEligibleError) {
                    // Posts the exception itself, not Unit, so observers can read its details.
                    viewModel.healthPackageNotEligibleEvent.postValue(exception);
                } else if (exception instanceof NetworkException.ClientErrorException) {
                    // Client errors go to showClientError and the other three network types to
                    // showServerError, each with getCode() as a decimal string; a code of 404
                    // arrives as "404".
                    viewModel.showClientError(String.valueOf(((NetworkException.ClientErrorException) exception).getCode()));
                } else if (exception instanceof NetworkException.EmptyBodyException) {
                    viewModel.showServerError(String.valueOf(((NetworkException.EmptyBodyException) exception).getCode()));
                } else if (exception instanceof NetworkException.ServerErrorException) {
                    viewModel.showServerError(String.valueOf(((NetworkException.ServerErrorException) exception).getCode()));
                } else if (exception instanceof NetworkException.UnknownErrorException) {
                    viewModel.showServerError(String.valueOf(((NetworkException.UnknownErrorException) exception).getCode()));
                }
            }

        // Unit is returned for success, failure and any other result alike.
        unit = unit2;
        return unit;
    }
}
