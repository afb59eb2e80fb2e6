/*
 * Use case whose execute never returns a value. A null request fails at getClass with
 * NullPointerException; any other request gets ClassCastException.
 */
package activities;

import app.core.mapper.BaseUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class OutcomeCastGuard extends BaseUseCase {
    public OutcomeCastGuard(CoroutineContext context) {
        super(context);
    }

    @Override
    public final Object execute(Object request, Continuation callback) {
        request.getClass();
        throw new ClassCastException();
    }
}
