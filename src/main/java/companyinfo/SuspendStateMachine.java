package companyinfo;

import app.coroutines.Continuation2;

/**
 * Holds the suspended state of checkMissingInfo across suspension points.
 */
public final class SuspendStateMachine extends Continuation2 {
   public Object result;
   public int label;
   public final MissingCompanyInfoLimiter this$0;

   /**
    * Kept here so checkMissingInfo can use the mapper again when it resumes.
    */
   public IsMissingCompanyInfoMapper L$0;

   public SuspendStateMachine(MissingCompanyInfoLimiter limiter, Continuation2 completion) {
      super(completion);
      this.this$0 = limiter;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      // The sign bit marks this call as a resumption of the suspended function.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.checkMissingInfo(this);
   }
}
