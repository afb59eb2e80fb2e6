package agreement;

import app.core.mapper.BaseUseCase;
import app.core.mapper.LoadContinuation;

/**
 * A BaseUseCase whose execute ignores its input and continuation and always throws
 * ClassCastException, so it never produces a result.
 */
public final class NullCollector extends BaseUseCase {

    public NullCollector(kotlin.coroutines.CoroutineContext context) {
        super(context);
    }

    @Override
    public final Object execute(Object input, LoadContinuation loadContinuation) {
        throw new ClassCastException();
    }
}
