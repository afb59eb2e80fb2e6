/*
 * Suspending-style callback that takes a progress value, a nullable boxed total and a
 * continuation.
 */
package app.progress;

import kotlin.coroutines.Continuation;

public interface ProgressCallback {
    Object onProgress(long progress, Long total, Continuation continuation);
}
