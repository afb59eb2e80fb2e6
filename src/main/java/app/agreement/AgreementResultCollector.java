/*
 * Handles each Result emitted by an agreement flow by updating the TermsViewModel: success hides
 * loading and posts the agreement text to the URL LiveData, and failure hides loading and shows a
 * general error built from the exception message. Results that are neither, such as progress,
 * leave the model untouched and the call still returns Unit.
 */
package app.agreement;

import com.galvara.core.model.Result;
import com.galvara.core.model.tnc.Agreement;
import com.galvara.core.model.tnc.exception.AgreementException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AgreementResultCollector implements FlowCollector {
    public final TermsViewModel viewModel;

    public AgreementResultCollector(TermsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();

        TermsViewModel model = this.viewModel;
        if (success) {
            Agreement data = (Agreement)
                    ((Result.Success) result).getData();
            model.hideLoading();
            // postValue lets emit run off the main thread; observers receive the text later on the
            // main thread.
            model.getUrlLiveData().postValue(data.getText());
        }

        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            model.hideLoading();
            if (exception instanceof AgreementException.AgreementsNotFoundException) {
                // A null exception message is replaced by an empty string before it reaches
                // showGeneralError.
                model.showGeneralError(exception.getMessage() != null ? exception.getMessage() : "");
            } else {
                model.showGeneralError(exception.getMessage() != null ? exception.getMessage() : "");
            }
        }

        return Unit.INSTANCE;
    }
}
