/*
 * Base for coroutines that pin their context. The constructor rejects a non-null continuation
 * whose context is anything other than k.a, and getContext always reports k.a.
 */
package app.coroutines;

import A8.a_2;

import coroutine.context.e_2;
import coroutine.context.j;
import coroutine.context.k;

public abstract class RestrictedSuspendCoroutine extends a_2 {
    public RestrictedSuspendCoroutine(e_2 continuation) {
        super(continuation);
        // A null continuation skips the check and is passed to the superclass unchecked.
        if (continuation != null) {
            if (continuation.getContext() != k.a) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        }
    }

    @Override // y8.e_2
    public j getContext() {
        return k.a;
    }
}
