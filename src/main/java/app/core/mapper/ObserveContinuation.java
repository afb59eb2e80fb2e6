/*
 * Continuation for ResultUseCase.invokeSafely: when resumed it stores the result, sets the top bit
 * of label to mark a resumption, and calls invokeSafely again with itself.
 */
package app.core.mapper;

public final class ObserveContinuation extends A8.c_2 {
   public int label;
   public Object result;
   public final ResultUseCase this$0;

   public ObserveContinuation(ResultUseCase useCase, A8.c_2 completion) {
      super(completion);
      this.this$0 = useCase;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.invokeSafely(null, this);
   }
}
