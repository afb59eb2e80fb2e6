package activities;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final SendBookingDocumentUseCase this$0;
    public int label;
    public Object result;

    public SuspendContinuation(SendBookingDocumentUseCase this$0, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return this$0.sendDocument(null, this);
    }
}
