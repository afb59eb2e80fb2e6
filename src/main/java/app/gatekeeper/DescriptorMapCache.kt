/*
 * Keeps a concurrent map keyed by descriptor, whose values are inner maps keyed by lookup key.
 * lookup returns null when the descriptor has no entry.
 */
package app.gatekeeper

import lookup.LookupKey
import serial.Descriptor
import java.util.concurrent.ConcurrentHashMap

class DescriptorMapCache(kind: Int) {
    private val map: ConcurrentHashMap<Any, Any> = when (kind) {
        1 -> ConcurrentHashMap(16)
        else -> ConcurrentHashMap()
    }

    fun lookup(descriptor: Descriptor, key: LookupKey): Any? {
        // A value stored under a descriptor that is not a Map makes this cast throw a
        // ClassCastException.
        val outerMap = map[descriptor] as Map<*, *>?
        return outerMap?.get(key)
    }
}
