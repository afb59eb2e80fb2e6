/*
 * A static logger plus a plugin key, both built at class load from PlainTextPluginSpec.
 */
package app.http3;

import org.slf4j.Logger;

public abstract class HttpPlainTextPlugin {
    public static final Logger log = com.bumptech.glide.d.a("io.ktor.client.plugins.HttpPlainText");
    public static final Q7.c_2 pluginKey = K.a_2.h(PlainTextPluginSpec.INSTANCE, new C4.p(21), "HttpPlainText");
}
