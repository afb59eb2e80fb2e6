/*
 * Converts HTTP bodies to and from objects with kotlinx Json. Each direction first offers the work
 * to the extension converters and otherwise falls back to plain string decoding or encoding with
 * config. Reading asks each converter in turn and stops at the first result or once the body is
 * closed. Writing runs the converters through ConvertingSink and takes the first content any of
 * them produces.
 */
package network.converter

import extensions.JsonExtensions
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import content.text.TextContent
import io.ktor.http.withCharsetIfNeeded
import io.ktor.serialization.JsonConvertException
import io.ktor.serialization.kotlinx.guessSerializer
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import app.typeinfo.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import java.nio.charset.Charset
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

class ContentNegotiator(
    val config: Json
) {

    /**
     * One JsonExtensions is made for each entry of converterProviders, and each is built from the
     * same config.
     */
    val converters = ArrayList<JsonExtensions>().apply {
        converterProviders.forEach { add(JsonExtensions(config)) }
    }

    suspend fun receiveBody(charset: Charset, typeInfo: TypeInfo, body: ByteReadChannel): Any? {
        // Converters are tried in list order. Collection stops at the first non-null result, or as
        // soon as the body is closed for reading.
        val fromExtension = converters.asFlow()
            .map { it.deserialize(charset, typeInfo, body) }
            .firstOrNull { it != null || body.isClosedForRead }
        // Once the body is closed, a null result is returned as is. With no converters, the string
        // fallback always runs.
        if (converters.isNotEmpty() && (fromExtension != null || body.isClosedForRead)) {
            return fromExtension
        }
        val serviceType = config.serializersModule.serializerForTypeInfo(typeInfo)
        // Reads every remaining byte and then decodes it as text in the given charset.
        val packet = body.readRemaining()
        try {
            return config.decodeFromString(serviceType, packet.readText(charset))
        } catch (e: Throwable) {
            // Any failure while reading the text or decoding it is rethrown as
            // JsonConvertException, keeping the cause.
            throw JsonConvertException("Illegal input: " + e.message, e)
        }
    }

    suspend fun encodeBody(context: ContentType, charset: Charset, requestType: TypeInfo, payload: Any?): Any? {
        val module = config.serializersModule
        // Wraps the converter walk in a flow so that firstOrNull can stop at the first non-null
        // content. ConvertingSink emits one value, content or null, for each converter.
        val fromExtension = object : Flow<Any?> {
            override suspend fun collect(collector: FlowCollector<Any?>) {
                converters.asFlow().collect(ConvertingSink(collector, context, charset, requestType, payload))
            }
        }.firstOrNull { it != null } as OutgoingContent?
        if (fromExtension != null) {
            return fromExtension
        }
        val serviceType = try {
            module.serializerForTypeInfo(requestType)
        } catch (e: SerializationException) {
            // When no serializer is known for the declared type, one is picked from the runtime
            // value of payload.
            guessSerializer(payload, module)
        }
        @Suppress("UNCHECKED_CAST")
        val serializer = config.encodeToString(serviceType as SerializationStrategy<Any?>, payload)
        // The encoded text is sent with the charset added to the content type if it is needed.
        return TextContent(serializer, context.withCharsetIfNeeded(charset))
    }
}
