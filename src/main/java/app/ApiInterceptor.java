/*
 * Declares an OkHttp interceptor type that adds no members of its own.
 */
package app;

import okhttp3.Interceptor;

public abstract interface ApiInterceptor extends Interceptor {
}
