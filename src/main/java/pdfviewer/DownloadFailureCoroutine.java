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
 * Reports a download that has failed for good. It wraps the last error with the URL and forwards
 * it to the status listener, if one is set.
 */
public final class DownloadFailureCoroutine extends SuspendLambda implements Function2 {
   public final IOException $lastError;
   public final String $url;
   public final PdfLoader this$0;

   public DownloadFailureCoroutine(PdfLoader loader, String url, IOException lastError, Continuation2 completion) {
      super(2, completion);
      this.this$0 = loader;
      this.$url = url;
      this.$lastError = lastError;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return (Continuation2)(new DownloadFailureCoroutine(this.this$0, this.$url, this.$lastError, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      DownloadFailureCoroutine coroutine = (DownloadFailureCoroutine)this.create(p1, (Continuation2)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      SerializationUtilsKt.throwOnFailure($result);
      EventHandler eventHandler = (EventHandler)this.this$0.eventHandler;
      // The last IOException is kept as the cause, so its trace prints under this one.
      Throwable e = (Throwable)(new IOException("Failed to download after 3 attempts: " + this.$url, this.$lastError));
      e.printStackTrace();
      PdfStatusListener listener = ((PdfRendererView)eventHandler.payload).getStatusListener();
      if (listener != null) {
         listener.onError(e);
      }

      return Unit.INSTANCE;
   }
}
