package auth;

import app.core.mapper.BaseUseCase;
import app.core.mapper.LoadContinuation;
import coroutine.context.Context2;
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

    public ContinuationMapperA(Context2 dispatcher) {
        super(dispatcher);
    }
}
