/*
 * Tells a page callback that rendering a page failed, as a one-shot suspend lambda.
 * RenderPageCoroutine launches it on the main dispatcher scope when rendering throws an Exception.
 * create rebuilds it with the same callback and page index for each completion.
 */
package pdfviewer;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PageFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PageCallback $callback;
   public final int $pageIndex;

   public PageFailedCoroutine(PageCallback callback, int pageIndex, Continuation completion) {
      super(2, completion);
      this.$callback = callback;
      this.$pageIndex = pageIndex;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new PageFailedCoroutine(this.$callback, this.$pageIndex, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      PageFailedCoroutine coroutine = (PageFailedCoroutine)this.create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // Failure is signalled by FALSE as the first argument, the boxed page index second, and null
      // where a bitmap would go.
      this.$callback.invoke(Boolean.FALSE, new Integer(this.$pageIndex), (Object)null);
      return Unit.INSTANCE;
   }
}
