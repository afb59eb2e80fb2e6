/*
 * BaseUseCase bound to a coroutine dispatcher whose execute never returns normally: null input
 * throws a NullPointerException through throw null, and any other input throws ClassCastException.
 */
package auth;

import app.core.mapper.BaseUseCase;
import app.core.mapper.LoadContinuation;
import kotlin.coroutines.CoroutineContext;
import java.util.ArrayList;

public final class ContinuationMapperA extends BaseUseCase {
    @Override
    public final Object execute(Object input, LoadContinuation continuation) {
        if (input == null) {
            new ArrayList<>();
            throw null;
        }
        throw new ClassCastException();
    }

    public ContinuationMapperA(CoroutineContext dispatcher) {
        super(dispatcher);
    }
}
