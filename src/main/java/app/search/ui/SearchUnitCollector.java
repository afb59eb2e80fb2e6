/*
 * A shared, stateless flow collector. It casts each emitted value to Result, then reads a
 * success's data as Unit or an error's exception, and discards both.
 */
package app.search.ui;

import com.galvara.core.model.Result;

/**
 * Single shared collector. It returns kotlin.Unit.INSTANCE for every result and changes no state.
 */
public final class SearchUnitCollector implements kotlinx.coroutines.flow.FlowCollector {

    public static final SearchUnitCollector INSTANCE = new SearchUnitCollector();

    @Override
    public final Object emit(Object any, kotlin.coroutines.Continuation continuation) {
        // A value that is not a Result fails here with ClassCastException.
        final Result res = (Result) any;
        Result.Progress progress = Result.Progress.INSTANCE;

        if (res.isSuccess()) {
            // This cast throws ClassCastException if a success carries data of any type other than
            // Unit.
            final kotlin.Unit value = (kotlin.Unit) ((Result.Success) res).getData();
        }

        if (res.isFailure()) {
            final Throwable t = ((Result.Error) res).getException();
        }

        return kotlin.Unit.INSTANCE;
    }
}
