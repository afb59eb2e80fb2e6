/*
 * Continuation that resumes MiniDoctorDetailUseCase.loadMiniDoctorDetail. invokeSuspend stores the
 * resumed value, sets the sign bit of state, and re-enters that method with this object.
 */
package doctor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;

    public final MiniDoctorDetailUseCase source;

    public int state;

    public ResumeContinuation(MiniDoctorDetailUseCase source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.source.loadMiniDoctorDetail(this);
    }
}
