/*
 * Holds the attribute keys under which upload and download progress listeners are attached to a
 * request, and the BodyProgress client plugin installed by PluginInstallerLambda(0).
 */
package app.http

import app.common.ConfigSupplier
import io.ktor.client.content.ProgressListener
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.util.AttributeKey

object ProgressAttributes {
    val uploadProgressKey: AttributeKey<ProgressListener> =
        AttributeKey("UploadProgressListenerAttributeKey")
    /**
     * ProgressInterceptorLambda reads this key; when it is absent the response body is left
     * unwrapped.
     */
    val downloadProgressKey: AttributeKey<ProgressListener> =
        AttributeKey("DownloadProgressListenerAttributeKey")

    @Suppress("UNCHECKED_CAST")
    val bodyProgressPlugin: ClientPlugin<Any> = createClientPlugin(
        "BodyProgress",
        ConfigSupplier(11) as () -> Any,
        PluginInstallerLambda(0) as ClientPluginBuilder<Any>.() -> Unit
    )
}
