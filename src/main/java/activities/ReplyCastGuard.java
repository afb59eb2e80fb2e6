/*
 * Use case whose execute never returns a value. A null parameter fails at getClass with
 * NullPointerException; any other parameter gets ClassCastException.
 */
package activities;

import app.core.mapper.BaseUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ReplyCastGuard extends BaseUseCase {
    public ReplyCastGuard(CoroutineContext context) {
        super(context);
    }

    @Override
    public final Object execute(Object parameter, Continuation callback) {
        parameter.getClass();
        throw new ClassCastException();
    }
}
