package agreement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for GetTermAndConditionUseCase.loadSummary: invokeSuspend keeps the resumed
 * value in result and calls loadSummary again with this object, which also carries summary and
 * state between its steps.
 */
public final class TermsSummaryRetryContinuation extends ContinuationImpl {
    public GetAgreementsResponseHandler summary;
    public Object result;
    public int state;
    public final GetTermAndConditionUseCase this$0;

    public TermsSummaryRetryContinuation(GetTermAndConditionUseCase getTermsCondition, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = getTermsCondition;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadSummary(this);
    }
}
