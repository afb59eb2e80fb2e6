package activities;

import app.core.mapper.BaseUseCase;
import app.core.mapper.LoadContinuation;
import coroutine.context.j;

public final class ReplyCastGuard extends BaseUseCase {
    public ReplyCastGuard(j context) {
        super(context);
    }

    @Override
    public final Object execute(Object parameter, LoadContinuation callback) {
        parameter.getClass();
        throw new ClassCastException();
    }
}
