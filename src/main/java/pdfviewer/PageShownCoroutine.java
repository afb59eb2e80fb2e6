/*
 * Delivers a rendered page to its callback. RenderPageCoroutine launches it on the main dispatcher
 * scope once the page is drawn into the bitmap and cached. create copies the callback, page index
 * and bitmap into a new instance per completion, and invoke runs it at once.
 */
package pdfviewer;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PageShownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PageCallback $callback;
   public final Bitmap $page;
   public final int $pageIndex;

   public PageShownCoroutine(PageCallback callback, int pageIndex, Bitmap page, Continuation completion) {
      super(2, completion);
      this.$callback = callback;
      this.$pageIndex = pageIndex;
      this.$page = page;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new PageShownCoroutine(this.$callback, this.$pageIndex, this.$page, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      PageShownCoroutine coroutine = (PageShownCoroutine)this.create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // The callback receives TRUE, the boxed page index, and the very bitmap object that was
      // rendered into.
      this.$callback.invoke(Boolean.TRUE, new Integer(this.$pageIndex), this.$page);
      return Unit.INSTANCE;
   }
}
