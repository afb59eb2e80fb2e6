/*
 * Plugin contract: it is keyed by an attribute key and installed onto a client.
 */
package app.http3;

import kotlin.jvm.functions.Function1;

public interface PluginInstaller {
    h8.a_2 getKey();

    void install(Object plugin, J7.e_2 client);

    Object execute(Function1 block);
}
