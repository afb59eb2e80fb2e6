/*
 * Runs as a one-shot suspend lambda that starts a background save of a rendered page and returns
 * without waiting for it. create copies the captured holder, page index and bitmap into a fresh
 * instance bound to the given completion, and invoke runs that instance straight away.
 * invokeSuspend launches SaveBitmapCoroutine with the same three values on a scope built from the
 * IO dispatcher.
 */
package pdfviewer;

import android.graphics.Bitmap;

import app.buffer.ScopeBuffer;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.typefactory.PdfDocumentHolder;

import concurrency.CoroutineLauncher;

import concurrency.PostPaymentTask;

import kotlin.coroutines.Continuation;

import dispatch.DispatcherConfig;

import dispatch.NetworkConfig;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CachePageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Bitmap $bitmap;
   public final PdfDocumentHolder this$0;
   public final int $pageIndex;

   public CachePageCoroutine(PdfDocumentHolder holder, int pageIndex, Bitmap bitmap, Continuation completion) {
      super(2, completion);
      this.this$0 = holder;
      this.$pageIndex = pageIndex;
      this.$bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new CachePageCoroutine(this.this$0, this.$pageIndex, this.$bitmap, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The value of invokeSuspend is dropped and Unit returned, since the body never suspends.
      CachePageCoroutine coroutine = (CachePageCoroutine)this.create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the lambda was resumed with a failure instead of a value.
      ResultKt.throwOnFailure($result);
      PdfDocumentHolder holder = this.this$0;
      DispatcherConfig config = PostPaymentTask.DEFAULT_CONFIG;
      ScopeBuffer scope = CoroutineLauncher.createScope(NetworkConfig.IO_DISPATCHER);
      Bitmap bitmap = this.$bitmap;
      int pageIndex = this.$pageIndex;
      // Writes the rendered page to the disk cache in the background.
      CoroutineLauncher.launch(scope, null, null, (Function2)(new SaveBitmapCoroutine(holder, pageIndex, bitmap, null)), 3);
      return Unit.INSTANCE;
   }
}
