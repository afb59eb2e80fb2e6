/*
 * Reacts to each consent-list result a flow emits, telling the starter view model whether any
 * consent is still unanswered and ending its loading state. A success with a non-empty list
 * dispatches one of two navigation actions, then ends loading. A failure ends loading and shows a
 * retryable error whose retry action is built over the same view model. A result that is neither
 * success nor failure changes nothing.
 */
package app.splash;

import com.galvara.core.model.Result;
import com.galvara.core.model.consent.ConsentUser;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.dialogs2.UiActionLambda;

import kotlinx.coroutines.flow.FlowCollector;

public final class ConsentFlowCollector implements FlowCollector {

    public final StarterViewModel viewModel;

    public ConsentFlowCollector(final StarterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        Object obj;
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            final List data = (List)((Result.Success) result).getData();
            // An empty list dispatches no action, but loading is still ended below.
            if (!data.isEmpty()) {
                // Look for the first consent the user has not answered yet.
                final Iterator iterator = data.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        obj = iterator.next();
                        if (((ConsentUser) obj).getConsented() == null) break;
                    } else {
                        obj = null; break;
                    }
                }
                // A non-null obj means the scan stopped at an entry with no answer. For example,
                // answers [yes, null] stop at the second entry and dispatch ConsentGivenState. A
                // list where every entry is answered dispatches ConsentMissingState.
                if (obj != null) {
                    viewModel.dispatchAction(ConsentGivenState.instance);
                } else {
                    viewModel.dispatchAction(ConsentMissingState.instance);
                }
            }

            viewModel.emitLoadingEnded();
        }
        final boolean failure = result.isFailure();
        final StarterViewModel model = viewModel;
        if (failure) {
            final Throwable exception = ((Result.Error) result).getException();
            model.emitLoadingEnded();
            String message = exception.getMessage();
            // A throwable without a message shows empty text instead of passing null.
            if (message == null) {
                message = "";
            }
            model.showRetryableError(message, new UiActionLambda(viewModel, 5));
        }
        // Returning Unit without suspending lets the flow go on to its next value.
        return Unit.INSTANCE;
    }
}
