/*
 * Single-method interface for suspending handlers that receive a request builder.
 */
package app.http3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface RequestInterceptor {
    Object intercept(V7.c_2 request, ContinuationImpl continuation);
}
