/*
 * A BaseUseCase whose execute casts its input to IndexedItem and then throws, so it never returns;
 * input of another type fails at the cast.
 */
package agreement;

import app.core.mapper.BaseUseCase;
import app.core.mapper.LoadContinuation;

public final class IndexedFlowStep extends BaseUseCase {
    public IndexedFlowStep(kotlin.coroutines.CoroutineContext context) {
        super(context);
    }

    @Override
    public final Object execute(Object token, LoadContinuation loadContinuation) {
        IndexedItem cancelO2OMissionParams = (IndexedItem) token;
        throw null;
    }
}
