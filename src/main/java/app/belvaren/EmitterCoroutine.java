/*
 * Coroutine that delivers its final outcome to an RxJava Completable, Maybe or Single emitter,
 * chosen by the mode field. EmitterOnSubscribe creates one per subscription and passes it as the
 * completion target of the user block. A value ends up in resumeWithValue and a failure in
 * resumeWithException; each dispatches on mode to the matching emitter call. Any error the emitter
 * cannot take, or that the emitter throws, is handed to ImageLoader.handleException with this
 * coroutine's context.
 */
package app.belvaren;

import base.Unit;

import contexts.ContinuationInterceptorHolder;

import io.reactivex.CompletableEmitter;
import io.reactivex.MaybeEmitter;
import io.reactivex.SingleEmitter;

import coroutine.AbstractCoroutine;

import images.ImageLoader;

public final class EmitterCoroutine extends AbstractCoroutine {
    /**
     * Held as Object and cast per mode, so mode must match the emitter's real type or the casts
     * fail.
     */
    public final Object emitter;
    /**
     * 0 is Completable, 1 is Maybe, and any other value is treated as Single; EmitterOnSubscribe
     * passes 2 for Single.
     */
    public final int mode;

    public EmitterCoroutine(ContinuationInterceptorHolder parentContext, Object emitter, int mode) {
        super(parentContext, false, true);
        this.mode = mode;
        this.emitter = emitter;
    }

    private final void resumeCompletableError(boolean flag, Throwable error) {
        try {
            // tryOnError returns false when downstream has already been disposed or terminated, so
            // the error falls through to the context handler instead of being lost.
            if (((CompletableEmitter) this.emitter).tryOnError(error)) {
                return;
            }
        } catch (Throwable handlerError) {
            // If the emitter's own error path throws, that throwable is attached to the original
            // error via addSuppressed, and the original still goes to the context handler.
            util.AppointmentIntentUtils.addSuppressed(error, handlerError);
        }
        ImageLoader.handleException(this.context, error);
    }

    private final void resumeMaybeError(boolean flag, Throwable error) {
        try {
            if (((MaybeEmitter) this.emitter).tryOnError(error)) {
                return;
            }
        } catch (Throwable handlerError) {
            util.AppointmentIntentUtils.addSuppressed(error, handlerError);
        }
        ImageLoader.handleException(this.context, error);
    }

    private final void resumeSingleError(boolean flag, Throwable error) {
        try {
            if (((SingleEmitter) this.emitter).tryOnError(error)) {
                return;
            }
        } catch (Throwable handlerError) {
            util.AppointmentIntentUtils.addSuppressed(error, handlerError);
        }
        ImageLoader.handleException(this.context, error);
    }

    @Override // coroutine.AbstractCoroutine
    public final void resumeWithException(boolean flag, Throwable error) {
        // Same case split as resumeWithValue: mode 0 is Completable, 1 is Maybe, and anything else
        // is Single.
        switch (this.mode) {
            case 0:
                resumeCompletableError(flag, error);
                break;
            case 1:
                resumeMaybeError(flag, error);
                break;
            default:
                resumeSingleError(flag, error);
                break;
        }
    }

    @Override // coroutine.AbstractCoroutine
    public final void resumeWithValue(Object value) {
        switch (this.mode) {
            case 0:
                // The cast checks that a Completable block produced Unit; the value itself is not
                // used.
                Unit unit = (Unit) value;
                try {
                    ((CompletableEmitter) this.emitter).onComplete();
                } catch (Throwable error) {
                    ImageLoader.handleException(this.context, error);
                }
                return;
            case 1:
                MaybeEmitter maybeEmitter = (MaybeEmitter) this.emitter;
                try {
                    // A null result means the Maybe finished empty, so it completes without a
                    // value. Any non-null result is emitted as the success item.
                    if (value == null) {
                        maybeEmitter.onComplete();
                    } else {
                        maybeEmitter.onSuccess(value);
                    }
                    return;
                } catch (Throwable error) {
                    ImageLoader.handleException(this.context, error);
                    return;
                }
            default:
                try {
                    ((SingleEmitter) this.emitter).onSuccess(value);
                    return;
                } catch (Throwable error) {
                    ImageLoader.handleException(this.context, error);
                    return;
                }
        }
    }
}
