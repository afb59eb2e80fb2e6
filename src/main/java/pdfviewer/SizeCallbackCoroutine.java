/*
 * Passes a Size to a size callback as a one-shot suspend lambda that never suspends. create copies
 * the callback and size into a fresh instance bound to the new completion, and invoke runs that
 * instance at once, ignores its value and returns Unit.
 */
package pdfviewer;

import android.util.Size;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SizeCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SizeCallback $callback;
   public final Size $size;

   public SizeCallbackCoroutine(SizeCallback callback, Size size, Continuation completion) {
      super(2, completion);
      this.$callback = callback;
      this.$size = size;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new SizeCallbackCoroutine(this.$callback, this.$size, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      SizeCallbackCoroutine coroutine = (SizeCallbackCoroutine)this.create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // The Size object captured at construction is passed through unchanged; a failed resumption
      // has already thrown above, so in that case the callback is skipped.
      this.$callback.invoke(this.$size);
      return Unit.INSTANCE;
   }
}
