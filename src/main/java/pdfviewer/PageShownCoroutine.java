package pdfviewer;

import android.graphics.Bitmap;

import app.common3.Unit;

import app.coroutines.SuspendLambda;

import coroutine.context.Continuation2;

import functions.Function2;

import serialization2.SerializationUtilsKt;

import intrinsics.CoroutineSingletons;

/**
 * Reports a rendered page to the callback with true, the boxed index and the bitmap. It is
 * launched on the main dispatcher once rendering is done.
 */
public final class PageShownCoroutine extends SuspendLambda implements Function2 {
   public final PageCallback $callback;
   public final Bitmap $page;
   public final int $pageIndex;

   public PageShownCoroutine(PageCallback callback, int pageIndex, Bitmap page, Continuation2 completion) {
      super(2, completion);
      this.$callback = callback;
      this.$pageIndex = pageIndex;
      this.$page = page;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return (Continuation2)(new PageShownCoroutine(this.$callback, this.$pageIndex, this.$page, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      PageShownCoroutine coroutine = (PageShownCoroutine)this.create(p1, (Continuation2)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      SerializationUtilsKt.throwOnFailure($result);
      this.$callback.invoke(Boolean.TRUE, new Integer(this.$pageIndex), this.$page);
      return Unit.INSTANCE;
   }
}
