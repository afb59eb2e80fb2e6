/*
 * BaseUseCase whose execute never returns normally. A null input throws NullPointerException from
 * getClass, and any other input throws ClassCastException.
 */
package doctor;

import app.core.mapper.BaseUseCase;
import app.core.mapper.UseCaseContinuation;

public final class CastFailingFlow extends BaseUseCase {
    public CastFailingFlow(y8.j context) {
        super(context);
    }

    @Override
    public final Object execute(Object obj, UseCaseContinuation continuation) {
        obj.getClass();
        throw new ClassCastException();
    }
}
