/*
 * Mutable holder of connection settings with no logic of its own; unset ints stay 0 and unset
 * references stay null.
 */
package app.net2;

import androidx.navigation3.ui.c_2;

import handlers.Function1;

import java.net.Proxy;

public final class ConnectionConfig {
    public c_2 callbackHandler;
    public int connectTimeout;
    public Proxy proxy;
    public int readTimeout;
    public Function1 retryPolicy;
}
