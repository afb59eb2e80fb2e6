package app.agreements;

import A8.c_2;

public final class StepOneContinuation extends c_2 {
    public Object result;
    public int state;
    public final AgreementLocalDataSource this$0;

    public StepOneContinuation(AgreementLocalDataSource agreementLocalDataSource, c_2 continuation) {
        super(continuation);
        this.this$0 = agreementLocalDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so stepOne continues with this same
        // object.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.stepOne(this);
    }
}
