/*
 * Continuation that resumes DoctorRepository.fetchDoctorDiscoveryPage. invokeSuspend keeps the
 * resumed value, sets the sign bit of state, and re-enters the method with two zeros and this
 * object.
 */
package doctor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.core.mapper.AbstractPipeline;

public final class RefreshContinuation extends ContinuationImpl {
    public int index;
    public AbstractPipeline flow;
    public Object result;

    public final DoctorRepository repository;

    public int state;

    public RefreshContinuation(DoctorRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE by OR leaves the lower bits as they were; for example, state 1
        // becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchDoctorDiscoveryPage(0, 0, this);
    }
}
