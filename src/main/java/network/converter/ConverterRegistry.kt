/*
 * Builds the list of JSON extension providers once, and the list holds exactly one provider.
 */
package network.converter

import extensions.JsonExtensionProvider
import java.util.ServiceConfigurationError

/**
 * Providers of the serialization extensions used by [ContentNegotiator].
 */
val converterProviders: List<JsonExtensionProvider> = run {
    // A failure while constructing the provider is rethrown as ServiceConfigurationError, keeping
    // its cause.
    val iterator = try {
        listOf(JsonExtensionProvider()).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
    iterator.asSequence().toList()
}
