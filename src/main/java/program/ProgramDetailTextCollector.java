/*
 * Publishes a reference code string from a Result into ProgramDetailViewModel's refCodeLiveData.
 * Success and failure both end with emitDone. A failure also shows the unavailable error with the
 * exception message, or "" when the message is null.
 */
package program;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import com.galvara.core.model.Result;

import kotlin.coroutines.Continuation;

public final class ProgramDetailTextCollector implements FlowCollector {

    public final ProgramDetailViewModel viewModel;

    public ProgramDetailTextCollector(ProgramDetailViewModel programDetailViewModel) {
        this.viewModel = programDetailViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        ProgramDetailViewModel programDetailViewModel = this.viewModel;
        if (success) {
            // The success data must be a String; it is posted as is, with no empty check.
            programDetailViewModel.refCodeLiveData.postValue((String) ((Result.Success) result).getData());
        }
        // This repeats the first success check, so emitDone runs only after the code has been
        // posted.
        if (result.isSuccess()) {
            programDetailViewModel.emitDone();
        }
        if (result.isFailure()) {
            Throwable throwable = ((Result.Error) result).getException();
            String message = throwable.getMessage();
            if (message == null) {
                message = "";
            }
            programDetailViewModel.emitDone();
            programDetailViewModel.showUnavailableError(message);
        }
        return Unit.INSTANCE;
    }
}
