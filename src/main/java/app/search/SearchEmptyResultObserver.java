/*
 * A stateless flow collector, exposed as one shared INSTANCE, that completes each Result with Unit
 * and publishes nothing.
 */
package app.search;

import com.galvara.core.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SearchEmptyResultObserver implements FlowCollector {
    public static final SearchEmptyResultObserver INSTANCE = new SearchEmptyResultObserver();

    @Override
    public final Object emit(Object any, Continuation continuation) {
        Result result = (Result) any;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            // A success whose data is not a Unit fails this cast with ClassCastException; null
            // data passes.
            Unit data = (Unit) ((Result.Success) result).getData();
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
        }
        return Unit.INSTANCE;
    }
}
