package app.search.ui;

import com.galvara.core.model.Result;

/**
 * Single shared collector. It returns Ia.F_2.a for every result and changes no state.
 */
public final class SearchUnitCollector implements uc.j_2 {

    public static final SearchUnitCollector INSTANCE = new SearchUnitCollector();

    @Override
    public final Object emit(Object any, Na.e_2 continuation) {
        final Result res = (Result) any;
        Result.Progress progress = Result.Progress.INSTANCE;

        if (res.isSuccess()) {
            final Ia.F_2 value = (Ia.F_2) ((Result.Success) res).getData();
        }

        if (res.isFailure()) {
            final Throwable t = ((Result.Error) res).getException();
        }

        return Ia.F_2.a;
    }
}
