/*
 * Computes a value on the first getValue call by running initializer, then publishes it with a
 * compare-and-set on b. Concurrent callers may each run the initializer, but all of them return
 * the first value stored. After a successful store the initializer is dropped. Serialization
 * replaces the object with an InitializedLazy that holds the value, which forces the value to be
 * computed first.
 */
package app.common3;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class SafePublicationLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy.class, Object.class, "b");
    public volatile Function0 initializer;
    // Cached value; the field is looked up by name through VALUE_UPDATER.
    public volatile Object b = UninitializedValue.INSTANCE;

    private final Object writeReplace() {
        return new InitializedLazy(getValue());
    }

    @Override
    public Object getValue() {
        Object current = this.b;
        Object uninitializedValue = UninitializedValue.INSTANCE;
        if (current != uninitializedValue) {
            return current;
        }
        Function0 function = this.initializer;
        // In this class the initializer is cleared only after a value has been stored, so b is
        // read again rather than returning the sentinel seen above.
        if (function == null) {
            return this.b;
        }
        Object newValue = function.invoke();
        AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
        // The loop retries only while b still holds the sentinel. Once another thread has stored
        // its value, that value is returned and this thread's computed result is discarded.
        while (!updater.compareAndSet(this, uninitializedValue, newValue)) {
            if (updater.get(this) != uninitializedValue) {
                return this.b;
            }
        }
        this.initializer = null;
        return newValue;
    }

    @Override
    public boolean isInitialized() {
        return this.b != UninitializedValue.INSTANCE;
    }

    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
