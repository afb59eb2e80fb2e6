/*
 * Returns one value per provider. The factory computes it on the first get, under a lock, and the
 * volatile value field caches it. The unlocked first read skips the lock once a value exists, and
 * the second read inside the lock keeps two threads from both calling the factory.
 */
package app.di5;

import com.google.firebase.perf.FirebasePerformance_Factory;

public final class DoubleCheckProvider implements GetNotificationPageResponseHandler {
    public static final Object UNINITIALIZED = new Object();
    public volatile FirebasePerformance_Factory factory;
    public volatile Object value = UNINITIALIZED;

    @Override
    public Object get() {
        Object result = this.value;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.value;
                if (result == uninitialized) {
                    result = this.factory.get();
                    Object current = this.value;
                    // The lock is reentrant, so a factory that calls get on this same provider may
                    // already have stored a value. A different result is reported as a circular
                    // dependency; an equal result is accepted.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.value = result;
                    // The factory is dropped after caching, so it can be garbage collected; later
                    // calls never reach it.
                    this.factory = null;
                }
            }
        }
        return result;
    }
}
