/*
 * A read-only view of a request builder that captures its method, URL, attributes and headers
 * once, at construction.
 */
package app.http3;

import kotlin.coroutines.CoroutineContext;

public final class RequestDataSnapshot implements V7.b_2 {
    public final a8.u_2 method;
    public final a8.H_2 url;
    public final h8.d attributes;
    public final a8.q_2 headers;

    public RequestDataSnapshot(V7.c_2 builder) {
        this.method = builder.b;
        // The URL and headers come from calls on the builder at construction, while the attributes
        // are the very object the builder holds.
        this.url = builder.a.b();
        this.attributes = builder.f;
        this.headers = builder.c.T0();
    }

    @Override
    public final h8.d getAttributes() {
        return this.attributes;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // A snapshot has no coroutine context, so asking for one always throws.
        throw new IllegalStateException("Call is not initialized");
    }

    @Override
    public final a8.o getHeaders() {
        return this.headers;
    }

    @Override
    public final a8.u_2 getMethod() {
        return this.method;
    }

    @Override
    public final a8.H_2 getUrl() {
        return this.url;
    }
}
