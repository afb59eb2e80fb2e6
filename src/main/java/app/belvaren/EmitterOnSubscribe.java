/*
 * Adapts a suspending block into RxJava Completable, Single and Maybe sources. On each
 * subscription the code builds a coroutine context from the stored context and adds
 * Dispatchers.Default if needed. It wraps the emitter in an EmitterCoroutine whose mode selects
 * the emitter type, and links disposal to coroutine cancellation through CancelHandler. It then
 * starts the block, with that coroutine receiving the block's result.
 */
package app.belvaren;

import contexts.ContinuationInterceptorHolder;
import contexts.CoroutineDefaults;
import contexts.JobHolder;

import dispatch.CoroutineContext;

import handlers.Function2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import coroutine.CoroutineLauncher;
import coroutine.Dispatchers;
import coroutine.ResultHandler;

public final class EmitterOnSubscribe implements CompletableOnSubscribe, MaybeOnSubscribe, SingleOnSubscribe {
    public final Function2 block;
    public final ContinuationInterceptorHolder context;

    public EmitterOnSubscribe(ContinuationInterceptorHolder continuationInterceptorHolder, Function2 function2) {
        this.context = continuationInterceptorHolder;
        this.block = function2;
    }

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter completableEmitter) {
        ContinuationInterceptorHolder continuationInterceptorHolder = this.context;
        // The context is rebuilt on every subscribe, so each subscriber runs in its own coroutine
        // with its own context.
        ContinuationInterceptorHolder newCoroutineContext = CoroutineLauncher.newCoroutineContext(CoroutineDefaults.instance, continuationInterceptorHolder, true);
        CoroutineContext coroutineContext = Dispatchers.Default;
        // Dispatchers.Default is added only when the context is not already that dispatcher and
        // has no element under JobHolder.key, so an element the caller supplied there is kept.
        if (newCoroutineContext != coroutineContext && newCoroutineContext.get(JobHolder.key) == null) {
            newCoroutineContext = newCoroutineContext.plus(coroutineContext);
        }
        EmitterCoroutine emitterCoroutine = new EmitterCoroutine(newCoroutineContext, completableEmitter, 0);
        // The handler is registered before the block starts, so a disposal that arrives while the
        // block runs already reaches the coroutine.
        completableEmitter.setCancellable(new CancelHandler(emitterCoroutine));
        // The coroutine is passed in both argument positions, so the block's result or failure
        // comes back to EmitterCoroutine.resumeWithValue or resumeWithException.
        ResultHandler.DEFAULT.invoke(this.block, emitterCoroutine, emitterCoroutine);
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter singleEmitter) {
        ContinuationInterceptorHolder continuationInterceptorHolder = this.context;
        ContinuationInterceptorHolder newCoroutineContext = CoroutineLauncher.newCoroutineContext(CoroutineDefaults.instance, continuationInterceptorHolder, true);
        CoroutineContext coroutineContext = Dispatchers.Default;
        if (newCoroutineContext != coroutineContext && newCoroutineContext.get(JobHolder.key) == null) {
            newCoroutineContext = newCoroutineContext.plus(coroutineContext);
        }
        // Mode 2 selects the Single branches of EmitterCoroutine.
        EmitterCoroutine emitterCoroutine = new EmitterCoroutine(newCoroutineContext, singleEmitter, 2);
        singleEmitter.setCancellable(new CancelHandler(emitterCoroutine));
        ResultHandler.DEFAULT.invoke(this.block, emitterCoroutine, emitterCoroutine);
    }

    @Override // io.reactivex.MaybeOnSubscribe
    public final void subscribe(MaybeEmitter maybeEmitter) {
        ContinuationInterceptorHolder continuationInterceptorHolder = this.context;
        ContinuationInterceptorHolder newCoroutineContext = CoroutineLauncher.newCoroutineContext(CoroutineDefaults.instance, continuationInterceptorHolder, true);
        CoroutineContext coroutineContext = Dispatchers.Default;
        if (newCoroutineContext != coroutineContext && newCoroutineContext.get(JobHolder.key) == null) {
            newCoroutineContext = newCoroutineContext.plus(coroutineContext);
        }
        // Mode 1 selects the Maybe branch, where a null result completes the Maybe without a
        // value.
        EmitterCoroutine emitterCoroutine = new EmitterCoroutine(newCoroutineContext, maybeEmitter, 1);
        maybeEmitter.setCancellable(new CancelHandler(emitterCoroutine));
        ResultHandler.DEFAULT.invoke(this.block, emitterCoroutine, emitterCoroutine);
    }
}
