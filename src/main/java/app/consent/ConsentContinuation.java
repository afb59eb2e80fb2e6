/*
 * Holds the result and step label of a suspended cancelPrivilegeBinding call on its owning use
 * case.
 */
package app.consent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentContinuation extends ContinuationImpl {

    public int label;
    public final CancelPrivilegeBindingUseCase owner;
    public Object result;

    public ConsentContinuation(CancelPrivilegeBindingUseCase owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resuming calls back into the owner with a null argument, so the method continues from
        // this continuation's state.
        return this.owner.cancelPrivilegeBinding(null, this);
    }

}
