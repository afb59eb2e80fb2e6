/*
 * Continuation for ResultFlowCollector.emit: when resumed it stores the result, sets the top bit
 * of label to mark a resumption, and calls emit again with itself.
 */
package app.core.mapper;

public final class EmitContinuation extends A8.c_2 {
   public int label;
   public Object result;
   public final ResultFlowCollector this$0;

   public EmitContinuation(ResultFlowCollector collector, y8.e_2 completion) {
      super(completion);
      this.this$0 = collector;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
