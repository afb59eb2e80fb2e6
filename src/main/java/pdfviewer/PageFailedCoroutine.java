package pdfviewer;

import app.common3.Unit;

import app.coroutines.SuspendLambda;

import coroutine.context.Continuation2;

import functions.Function2;

import serialization2.SerializationUtilsKt;

import intrinsics.CoroutineSingletons;

/**
 * Reports a page that could not be rendered. The callback gets false, the boxed index and a null
 * bitmap, so callbacks must accept a null bitmap.
 */
public final class PageFailedCoroutine extends SuspendLambda implements Function2 {
   public final PageCallback $callback;
   public final int $pageIndex;

   public PageFailedCoroutine(PageCallback callback, int pageIndex, Continuation2 completion) {
      super(2, completion);
      this.$callback = callback;
      this.$pageIndex = pageIndex;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return (Continuation2)(new PageFailedCoroutine(this.$callback, this.$pageIndex, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      PageFailedCoroutine coroutine = (PageFailedCoroutine)this.create(p1, (Continuation2)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      SerializationUtilsKt.throwOnFailure($result);
      this.$callback.invoke(Boolean.FALSE, new Integer(this.$pageIndex), (Object)null);
      return Unit.INSTANCE;
   }
}
