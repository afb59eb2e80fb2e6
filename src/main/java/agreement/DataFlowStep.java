/*
 * A BaseUseCase whose execute casts its input to AppointmentOrderDetailContinuation and then
 * throws, so it never returns a value; input of another type fails at the cast first.
 */
package agreement;

import app.core.mapper.BaseUseCase;
import app.core.mapper.LoadContinuation;

public final class DataFlowStep extends BaseUseCase {
    public DataFlowStep(kotlin.coroutines.CoroutineContext context) {
        super(context);
    }

    @Override
    public final Object execute(Object baseUseCase, LoadContinuation loadContinuation) {
        AppointmentOrderDetailContinuation getAppointmentRefParams = (AppointmentOrderDetailContinuation) baseUseCase;
        throw null;
    }
}
