package pdfviewer;

import android.util.Size;

import app.common3.Unit;

import app.coroutines.SuspendLambda;

import coroutine.context.Continuation2;

import functions.Function2;

import serialization2.SerializationUtilsKt;

import intrinsics.CoroutineSingletons;

/**
 * Passes a Size to a callback from inside a coroutine. The callback runs on whichever dispatcher
 * launched this coroutine.
 */
public final class SizeCallbackCoroutine extends SuspendLambda implements Function2 {
   public final SizeCallback $callback;
   public final Size $size;

   public SizeCallbackCoroutine(SizeCallback callback, Size size, Continuation2 completion) {
      super(2, completion);
      this.$callback = callback;
      this.$size = size;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return (Continuation2)(new SizeCallbackCoroutine(this.$callback, this.$size, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The body is called directly; it never suspends, so returning Unit loses nothing.
      SizeCallbackCoroutine coroutine = (SizeCallbackCoroutine)this.create(p1, (Continuation2)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      SerializationUtilsKt.throwOnFailure($result);
      this.$callback.invoke(this.$size);
      return Unit.INSTANCE;
   }
}
