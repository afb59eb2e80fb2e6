/*
 * A BaseUseCase whose execute casts its input to PrescriptionDetailContinuation and then throws,
 * so it never returns; input of another type fails at the cast.
 */
package agreement;

import app.core.mapper.BaseUseCase;
import app.core.mapper.LoadContinuation;

public final class FlowStep extends BaseUseCase {
    public FlowStep(y8.j context) {
        super(context);
    }

    @Override
    public final Object execute(Object baseUseCase, LoadContinuation loadContinuation) {
        PrescriptionDetailContinuation getPrescriptionDetailParams = (PrescriptionDetailContinuation) baseUseCase;
        throw null;
    }
}
