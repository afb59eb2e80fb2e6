/*
 * Holds a named logger and the plugin created under the name RequestLifecycle.
 */
package app.http

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object RequestLifecyclePlugin {
    @JvmField
    val logger: Logger = LoggerFactory.getLogger("io.ktor.client.plugins.HttpRequestLifecycle")

    @JvmField
    val plugin = r3.c_2.f(B.a_2(11), "RequestLifecycle", HttpPluginLambda(5))
}
