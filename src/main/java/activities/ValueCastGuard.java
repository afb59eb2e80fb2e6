package activities;

import app.core.mapper.BaseUseCase;
import app.core.mapper.LoadContinuation;
import coroutine.context.j;

public final class ValueCastGuard extends BaseUseCase {
    public ValueCastGuard(j context) {
        super(context);
    }

    @Override
    public final Object execute(Object parameter, LoadContinuation callback) {
        parameter.getClass();
        throw new ClassCastException();
    }
}
