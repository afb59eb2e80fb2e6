package activities;

import app.core.mapper.BaseUseCase;
import app.core.mapper.LoadContinuation;
import coroutine.context.j;

public final class OutcomeCastGuard extends BaseUseCase {
    public OutcomeCastGuard(j context) {
        super(context);
    }

    @Override
    public final Object execute(Object request, LoadContinuation callback) {
        request.getClass();
        throw new ClassCastException();
    }
}
