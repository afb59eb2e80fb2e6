/*
 * Always throws a new ClassCastException from execute, whatever value and continuation are passed,
 * so any caller of this use case gets that exception and never a result.
 */
package app.consultation;

import app.core.mapper.BaseUseCase;
import app.core.mapper.LoadContinuation;

import coroutine.context.ExecutionContext;

public final class CastFailingFunction extends BaseUseCase {
    public CastFailingFunction(ExecutionContext context) {
        super(context);
    }

    @Override
    public Object execute(Object value, LoadContinuation origin) {
        throw new ClassCastException();
    }
}
