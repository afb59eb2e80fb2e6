/*
 * Handles a Result that carries terms text for ProgramPurchaseViewModel. A success calls emitDone
 * and then stores the text. A failure calls emitDone and shows a general error with the exception
 * message, or "" when the message is null. Progress results change nothing.
 */
package program;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import com.galvara.core.model.Result;

import kotlin.coroutines.Continuation;

/**
 * Delivers the loaded terms text to tncText.
 */
public final class ProgramPurchaseCollector implements FlowCollector {

    public final ProgramPurchaseViewModel viewModel;

    public ProgramPurchaseCollector(ProgramPurchaseViewModel programPurchaseViewModel) {
        this.viewModel = programPurchaseViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        ProgramPurchaseViewModel programPurchaseViewModel = this.viewModel;
        if (success) {
            String data = (String) ((Result.Success) result).getData();
            programPurchaseViewModel.emitDone();
            // setValue updates the LiveData synchronously rather than posting, and LiveData
            // requires that call to come from the main thread.
            programPurchaseViewModel.tncText.setValue(data);
        }
        if (result.isFailure()) {
            Throwable throwable = ((Result.Error) result).getException();
            String message = throwable.getMessage();
            if (message == null) {
                message = "";
            }
            programPurchaseViewModel.emitDone();
            // This collector reports failures with showGeneralError, whereas the program detail
            // and list collectors use showUnavailableError.
            programPurchaseViewModel.showGeneralError(message);
        }
        return Unit.INSTANCE;
    }
}
