/*
 * Hands a page bitmap to a page callback as a one-shot suspend lambda that does not suspend.
 * create rebuilds the lambda with the same callback, page index and bitmap for each completion,
 * and invoke runs it at once and returns Unit whatever the body yields.
 */
package pdfviewer;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PageReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PageCallback $callback;
   public final Bitmap $page;
   public final int $pageIndex;

   public PageReadyCoroutine(PageCallback callback, int pageIndex, Bitmap page, Continuation completion) {
      super(2, completion);
      this.$callback = callback;
      this.$pageIndex = pageIndex;
      this.$page = page;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new PageReadyCoroutine(this.$callback, this.$pageIndex, this.$page, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      PageReadyCoroutine coroutine = (PageReadyCoroutine)this.create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // Success is signalled by TRUE, with the boxed page index and the bitmap as the other two
      // arguments, in the same order PageFailedCoroutine uses with FALSE and null.
      this.$callback.invoke(Boolean.TRUE, new Integer(this.$pageIndex), this.$page);
      return Unit.INSTANCE;
   }
}
