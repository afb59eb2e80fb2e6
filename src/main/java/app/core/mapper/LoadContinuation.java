/*
 * Continuation for BaseUseCase.asFlow: when resumed it stores the result, sets the top bit of
 * label to mark a resumption, and calls asFlow again with itself.
 */
package app.core.mapper;

public final class LoadContinuation extends A8.c_2 {
   public int label;
   public Object result;
   public final BaseUseCase this$0;

   public LoadContinuation(BaseUseCase useCase, y8.e_2 completion) {
      super(completion);
      this.this$0 = useCase;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.asFlow(null, this);
   }
}
