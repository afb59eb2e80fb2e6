/*
 * Collects Result values from a flow and maps each one onto the terms-and-privacy view model. A
 * progress value clears the error message. A success ends loading and posts the Agreement to the
 * privacy-policy live data. A failure ends loading and sets the title from the exception message.
 */
package app.auth2;

import com.galvara.core.model.Result;
import com.galvara.core.model.tnc.Agreement;
import com.galvara.core.model.tnc.exception.AgreementException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AgreementResultCollector implements FlowCollector {
    public final TermsAndPrivacyViewModel viewModel;

    public AgreementResultCollector(TermsAndPrivacyViewModel termsAndPrivacyViewModel) {
        this.viewModel = termsAndPrivacyViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        boolean isProgress = result.isProgress();
        TermsAndPrivacyViewModel termsAndPrivacyViewModel = this.viewModel;
        if (isProgress) {
            termsAndPrivacyViewModel.getErrorMessage().postValue("");
        }
        if (result.isSuccess()) {
            Agreement data = (Agreement) ((Result.Success) result).getData();
            // Both success and failure call emitLoadingEnded before they publish anything.
            termsAndPrivacyViewModel.emitLoadingEnded();
            // Only the privacy-policy live data receives the agreement here, and the
            // terms-and-conditions live data is not touched.
            termsAndPrivacyViewModel.getPrivacyPolicyLiveData().postValue(data);
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            termsAndPrivacyViewModel.emitLoadingEnded();
            // Both branches call setTitle with the exception message, so the not-found case gets
            // no special handling.
            if (exception instanceof AgreementException.AgreementsNotFoundException) {
                termsAndPrivacyViewModel.setTitle(exception.getMessage());
            } else {
                termsAndPrivacyViewModel.setTitle(exception.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
