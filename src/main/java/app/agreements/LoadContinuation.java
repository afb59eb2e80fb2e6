package app.agreements;

import A8.c_2;

public final class LoadContinuation extends c_2 {
    public Object result;
    public int state;
    public final AgreementsRepository this$0;

    public LoadContinuation(AgreementsRepository agreementsRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = agreementsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so load continues with this same
        // object.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
