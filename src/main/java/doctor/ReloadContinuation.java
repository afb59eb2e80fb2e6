/*
 * Continuation that resumes GetTimeSlotUseCase.fetchTimeSlots. invokeSuspend stores the resumed
 * value, sets the sign bit of state, and calls fetchTimeSlots with null and this object.
 */
package doctor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;

    public final GetTimeSlotUseCase viewModel;

    public int state;

    public ReloadContinuation(GetTimeSlotUseCase viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.fetchTimeSlots(null, this);
    }
}
