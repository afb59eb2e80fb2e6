/*
 * Turns Result values from a flow into TermsViewModel updates in the same way as
 * AgreementResultCollector: success hides loading and publishes the agreement text through the URL
 * LiveData, and failure hides loading and shows a general error. Any other Result leaves the view
 * model unchanged.
 */
package app.agreement;

import com.galvara.core.model.Result;
import com.galvara.core.model.tnc.Agreement;
import com.galvara.core.model.tnc.exception.AgreementException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AgreementStatusCollector implements FlowCollector {
    public final TermsViewModel viewModel;

    public AgreementStatusCollector(TermsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        // A value that is not a Result fails this cast with ClassCastException.
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        TermsViewModel model = this.viewModel;
        if (success) {
            Agreement data = (Agreement)
                    ((Result.Success) result).getData();
            model.hideLoading();
            model.getUrlLiveData().postValue(data.getText());
        }

        if (result.isFailure()) {
            // This branch runs only when isFailure is true, and the result is cast to
            // Result.Error; a null message becomes an empty string.
            Throwable exception = ((Result.Error) result).getException();
            model.hideLoading();
            if (exception instanceof AgreementException.AgreementsNotFoundException) {
                model.showGeneralError(exception.getMessage() != null ? exception.getMessage() : "");
            } else {
                model.showGeneralError(exception.getMessage() != null ? exception.getMessage() : "");
            }
        }

        return Unit.INSTANCE;
    }
}
