package pdfviewer;

import android.graphics.Bitmap;

import app.common3.Unit;

import app.coroutines.SuspendLambda;

import coroutine.context.Continuation2;

import functions.Function2;

import serialization2.SerializationUtilsKt;

import intrinsics.CoroutineSingletons;

/**
 * Tells the callback that a page rendered. The arguments are, in order: true, the page index boxed
 * as an Integer, and the bitmap.
 */
public final class PageReadyCoroutine extends SuspendLambda implements Function2 {
   public final PageCallback $callback;
   public final Bitmap $page;
   /**
    * Zero-based index of the page in the document, as given to openPage.
    */
   public final int $pageIndex;

   public PageReadyCoroutine(PageCallback callback, int pageIndex, Bitmap page, Continuation2 completion) {
      super(2, completion);
      this.$callback = callback;
      this.$pageIndex = pageIndex;
      this.$page = page;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return (Continuation2)(new PageReadyCoroutine(this.$callback, this.$pageIndex, this.$page, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      PageReadyCoroutine coroutine = (PageReadyCoroutine)this.create(p1, (Continuation2)p2);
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
