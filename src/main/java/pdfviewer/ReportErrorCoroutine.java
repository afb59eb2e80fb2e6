package pdfviewer;

import java.io.IOException;

import app.common3.Unit;

import app.coroutines.SuspendLambda;

import app.dispatch3.EventHandler;

import coroutine.context.Continuation2;

import com.rajat.pdfviewer.PdfRendererView;

import loader.PdfLoader;

import functions.Function2;

import serialization2.SerializationUtilsKt;

import intrinsics.CoroutineSingletons;

/**
 * Reports an IOException from the loader. It prints the stack trace and then forwards the error to
 * the view's status listener, if one is set.
 */
public final class ReportErrorCoroutine extends SuspendLambda implements Function2 {
   public final IOException $error;
   public final PdfLoader this$0;

   public ReportErrorCoroutine(PdfLoader loader, IOException error, Continuation2 completion) {
      super(2, completion);
      this.this$0 = loader;
      this.$error = error;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return (Continuation2)(new ReportErrorCoroutine(this.this$0, this.$error, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Runs the body at once and always returns Unit, whatever the body returns.
      ReportErrorCoroutine coroutine = (ReportErrorCoroutine)this.create(p1, (Continuation2)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      SerializationUtilsKt.throwOnFailure($result);
      EventHandler eventHandler = (EventHandler)this.this$0.eventHandler;
      Throwable ioErr = (Throwable)this.$error;
      ioErr.printStackTrace();
      // The event handler's payload must be a PdfRendererView, or this cast throws.
      PdfStatusListener listener = ((PdfRendererView)eventHandler.payload).getStatusListener();
      if (listener != null) {
         listener.onError(ioErr);
      }

      return Unit.INSTANCE;
   }
}
