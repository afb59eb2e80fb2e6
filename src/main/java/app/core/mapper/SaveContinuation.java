/*
 * Continuation for AbstractPipeline.tryAcquire: when resumed it stores the result, sets the top
 * bit of label to mark a resumption, and re-enters tryAcquire with itself.
 */
package app.core.mapper;

public final class SaveContinuation extends A8.c_2 {
   public int label;
   public Object result;
   public final AbstractPipeline this$0;

   public SaveContinuation(AbstractPipeline pipeline, A8.c_2 completion) {
      super(completion);
      this.this$0 = pipeline;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.tryAcquire(this);
   }
}
