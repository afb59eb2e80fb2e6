/*
 * Reports a loader IOException as it is. It prints the stack trace and, when the PdfRendererView
 * held as the loader's event handler payload has a status listener, passes the same exception to
 * onError. Unlike DownloadFailureCoroutine, it adds no message or cause. create and invoke build
 * and run a fresh copy with the same loader and error.
 */
package pdfviewer;

import java.io.IOException;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.dispatch3.EventHandler;

import kotlin.coroutines.Continuation;

import com.rajat.pdfviewer.PdfRendererView;

import loader.PdfLoader;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReportErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final IOException $error;
   public final PdfLoader this$0;

   public ReportErrorCoroutine(PdfLoader loader, IOException error, Continuation completion) {
      super(2, completion);
      this.this$0 = loader;
      this.$error = error;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ReportErrorCoroutine(this.this$0, this.$error, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ReportErrorCoroutine coroutine = (ReportErrorCoroutine)this.create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      EventHandler eventHandler = (EventHandler)this.this$0.eventHandler;
      Throwable ioErr = (Throwable)this.$error;
      ioErr.printStackTrace();
      // The event handler's payload must be a PdfRendererView or this cast throws
      // ClassCastException; with a null listener, the printed trace is the only report.
      PdfStatusListener listener = ((PdfRendererView)eventHandler.payload).getStatusListener();
      if (listener != null) {
         listener.onError(ioErr);
      }

      return Unit.INSTANCE;
   }
}
