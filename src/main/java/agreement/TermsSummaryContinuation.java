package agreement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for FacebookLoginHelper.loadSummary: invokeSuspend keeps the resumed value in
 * result and calls loadSummary again with this object, which also carries summary and state
 * between steps.
 */
public final class TermsSummaryContinuation extends ContinuationImpl {
    public GetAgreementsResponseHandler summary;
    public Object result;
    public int state;
    public final FacebookLoginHelper this$0;

    public TermsSummaryContinuation(FacebookLoginHelper Tncs, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = Tncs;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Marks the call as resumed so the suspend function reuses this continuation
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadSummary(this);
    }
}
