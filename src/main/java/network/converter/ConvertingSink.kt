/*
 * Turns each JSON extension that passes through a flow into the content it can write for a
 * response, or null, and forwards that value to the next collector. Content is produced only for
 * UTF-8 responses whose declared type is Flow. In that case the elements are streamed through the
 * extension's writeFlow.
 */
package network.converter

import extensions.JsonExtensions
import io.ktor.http.ContentType
import io.ktor.http.content.ChannelWriterContent
import io.ktor.http.withCharsetIfNeeded
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import app.typeinfo.TypeInfo
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each extension to the content it produces for a flow value, or null.
 */
class ConvertingSink(
    val next: FlowCollector<Any?>,
    val context: ContentType,
    val charset: Charset,
    val responseType: TypeInfo,
    val call: Any?
) : FlowCollector<Any?> {
    /**
     * The value must be a JsonExtensions, or the cast throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val extension = value as JsonExtensions
        next.emit(
            when {
                // Emitting null lets ContentNegotiator move on to the next converter or to its
                // string fallback.
                charset != Charsets.UTF_8 -> null
                responseType.type != Flow::class -> null
                else -> {
                    val elementType = com.bumptech.glide.f.firstTypeArgument(responseType)
                    // The serializer is looked up for elementType in the extension's own
                    // serializers module.
                    val serializer = extension.format.serializersModule.serializerForTypeInfo(elementType)
                    // The content is written lazily: writeFlow runs with the channel as its
                    // receiver only when the body is written.
                    ChannelWriterContent(
                        { extension.writeFlow(call, serializer, charset, this) },
                        context.withCharsetIfNeeded(charset)
                    )
                }
            }
        )
    }
}
