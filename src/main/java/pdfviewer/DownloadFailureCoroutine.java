/*
 * Reports a download that has failed for good. It wraps the last IOException in a new IOException
 * naming the URL, prints its stack trace, and passes it to the status listener of the
 * PdfRendererView held as the loader's event handler payload. create and invoke build and run a
 * fresh copy holding the same loader, URL and error.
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

public final class DownloadFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final IOException $lastError;
   public final String $url;
   public final PdfLoader this$0;

   public DownloadFailureCoroutine(PdfLoader loader, String url, IOException lastError, Continuation completion) {
      super(2, completion);
      this.this$0 = loader;
      this.$url = url;
      this.$lastError = lastError;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new DownloadFailureCoroutine(this.this$0, this.$url, this.$lastError, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      DownloadFailureCoroutine coroutine = (DownloadFailureCoroutine)this.create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      EventHandler eventHandler = (EventHandler)this.this$0.eventHandler;
      // The last error is kept as the cause, so its stack trace prints under the new message,
      // which reads "Failed to download after 3 attempts: " followed by the URL.
      Throwable e = (Throwable)(new IOException("Failed to download after 3 attempts: " + this.$url, this.$lastError));
      e.printStackTrace();
      PdfStatusListener listener = ((PdfRendererView)eventHandler.payload).getStatusListener();
      // With no listener set, the printed stack trace is the only report.
      if (listener != null) {
         listener.onError(e);
      }

      return Unit.INSTANCE;
   }
}
