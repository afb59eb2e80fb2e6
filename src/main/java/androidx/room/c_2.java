/*
 * Wraps an InvalidationTracker as a no-argument function: invoke passes the tracker to
 * InvalidationTracker.c when the selector is 0, to a when it is 1, and to b for any other value,
 * returning that result.
 */
package androidx.room;

import functions.NoArgFunction;

public final class c_2 implements NoArgFunction {
    // Selects which of the merged bodies runs.
    public final int a;
    public final InvalidationTracker b;

    public c_2(InvalidationTracker invalidationTracker, int kind) {
        this.a = kind;
        this.b = invalidationTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return InvalidationTracker.c(this.b);
            case 1:
                return InvalidationTracker.a(this.b);
            default:
                return InvalidationTracker.b(this.b);
        }
    }
}
