/*
 * Base for HTTP engines whose dispatcher and coroutine context each come from an
 * EngineContextFactory. close runs its body at most once: it looks up the context element under
 * i0_2.a and calls Y on it when it is a ca.s_2.
 */
package client.engine;

import ca.i0_2;
import ca.l0_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.common3.s_2;

public abstract class BaseHttpEngine implements HttpClientEngine {
    /**
     * Works on the volatile int field closed by name; 0 means open, 1 closed.
     */
    public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(BaseHttpEngine.class, "closed");
    private volatile int closed = 0;
    public final s_2 dispatcher;
    public final s_2 coroutineContext;

    public BaseHttpEngine() {
        this.dispatcher = a.a_2.h(new EngineContextFactory(this, 0));
        this.coroutineContext = a.a_2.h(new EngineContextFactory(this, 1));
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            y8.h contextElement = getCoroutineContext().get(i0_2.a);
            ca.s_2 job = contextElement instanceof ca.s_2 ? (ca.s_2) contextElement : null;
            if (job != null) {
                ((l0_2) job).Y();
            }
        }
    }

    @Override // ca.B_2
    public final y8.j getCoroutineContext() {
        return (y8.j) this.coroutineContext.getValue();
    }
}
