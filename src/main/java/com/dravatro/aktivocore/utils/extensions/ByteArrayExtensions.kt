/*
 * Round-trips serializable values through CBOR bytes with the default Cbor format, the reified T
 * choosing the serializer.
 */
package com.dravatro.aktivocore.utils.extensions

import kotlinx.serialization.cbor.Cbor
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray

internal inline fun <reified T : Any> T.toByteArray(): ByteArray {
    return Cbor.encodeToByteArray(this)
}

internal inline fun <reified T : Any> ByteArray.toObject(): T {
    return Cbor.decodeFromByteArray(this)
}
