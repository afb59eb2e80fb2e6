/*
 * Continuation that carries state for SendBookingDocumentUseCase.sendDocument between suspensions.
 * On resume it stores the delivered value in result, sets the sign bit of label, and calls
 * sendDocument again with a null argument and itself.
 */
package activities;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final SendBookingDocumentUseCase useCase;
    public int label;
    public Object result;

    public SuspendContinuation(SendBookingDocumentUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return useCase.sendDocument(null, this);
    }
}
