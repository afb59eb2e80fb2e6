package allergy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of fetchAllergies; label records where to resume and result carries
 * the resumed value.
 */
public final class ContinuationStateMachine extends ContinuationImpl {
   public Object result;
   public int label;
   public final AllergyRepositoryImpl this$0;

   public ContinuationStateMachine(AllergyRepositoryImpl repository, Continuation<Object> completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      // The sign bit marks this call as a resumption of the suspended function.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchAllergies(this);
   }
}
