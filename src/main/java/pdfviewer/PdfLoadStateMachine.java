package pdfviewer;

import app.coroutines.Continuation2;

import loader.PdfLoader;

/**
 * Holds the suspended state of PdfLoader.load; L$0 and L$1 keep the loader and a string across
 * suspensions.
 */
public final class PdfLoadStateMachine extends Continuation2 {
   public Object result;
   public int label;
   public final PdfLoader this$0;

   public PdfLoader L$0;

   public String L$1;

   public PdfLoadStateMachine(PdfLoader loader, Continuation2 completion) {
      super(completion);
      this.this$0 = loader;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      // The sign bit marks this call as a resumption of the suspended function.
      this.label |= Integer.MIN_VALUE;
      return PdfLoader.load(this.this$0, null, this);
   }
}
