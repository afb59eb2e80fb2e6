/*
 * Appends JSON text to a character buffer held in target, or, on the Handler-backed instance,
 * either posts recyclable messages to the main-thread Handler or recycles them on the spot. The
 * constructor decides which role an instance plays. The no-argument form builds a main-looper
 * Handler with a RecycleCallback and starts disabled. The QueryOnSubscribe form starts enabled and
 * writes into that buffer. The three-argument form takes type, target and flag exactly as given.
 * The write methods cast target to QueryOnSubscribe and recycleOrPost casts it to Handler, so a
 * call that does not match the constructor used fails with a ClassCastException.
 */
package app.json

import android.os.Handler
import android.os.Looper
import recycle.RecycleCallback
import recycle.Recyclable
import text.JsonEscapes
import util.QueryOnSubscribe

open class JsonWriter {

    /**
     * Read and changed by recycleOrPost while it holds the instance lock; while it is true,
     * recycle requests are posted to the Handler instead of being run on the caller's thread.
     */
    var enabled = false
    val target: Any?
    val type: Int

    constructor(){
        type = 1;
        enabled = false
        target = Handler(Looper.getMainLooper(), RecycleCallback())
    }

    constructor(jsonObject: QueryOnSubscribe) {
        type = 2
        this.enabled = true
        this.target = jsonObject
    }

    constructor(type: Int, target: Any?, enabled: Boolean) {
        this.type = type
        this.target = target
        this.enabled = enabled
    }


    /**
     * Writes value as a quoted JSON string. The fast path copies the whole value after an opening
     * quote and then scans the copy. If no character has a nonzero marker it only adds the closing
     * quote: "ab" written at size 0 fills slots 0 to 3 and sets size to 4.
     */
    open fun writeString(value: String) {
        val writer = target as QueryOnSubscribe
        writer.ensureCapacity(writer.size, value.length + 2)
        val array = writer.array as CharArray
        val start = writer.size
        val firstChar = start + 1
        array[start] = '"'
        val length = value.length
        value.toCharArray(array, firstChar, 0, length)
        val end = length + firstChar
        for (index in firstChar until end) {
            val ch = array[index]
            val markers = JsonEscapes.markers
            if (ch.code < markers.size && markers[ch.code] != 0.toByte()) {
                // A character needs escaping: rewrite the rest of the value from this position on
                var position = index
                // Starts again at the first marked character's index in value and overwrites the
                // chars the fast path copied. Marker 1 writes the replacements string; any other
                // nonzero marker writes a backslash followed by the marker as a char. Example: a
                // three-char value whose middle char has such a marker, written at size 0, puts
                // the backslash and marker in slots 2 and 3, the last char in 4 and the closing
                // quote in 5, and sets size to 6.
                for (charIndex in index - firstChar until value.length) {
                    // Called with the write position and the widest fixed write, an escape pair.
                    // The array is fetched from writer again after each such call rather than
                    // reused from before.
                    writer.ensureCapacity(position, 2)
                    val current = value[charIndex]
                    val escapeMarkers = JsonEscapes.markers
                    if (current.code < escapeMarkers.size) {
                        val marker = escapeMarkers[current.code]
                        if (marker != 0.toByte()) {
                            if (marker == 1.toByte()) {
                                val replacement = JsonEscapes.replacements[current.code]!!
                                writer.ensureCapacity(position, replacement.length)
                                replacement.toCharArray(writer.array as CharArray, position, 0, replacement.length)
                                position += replacement.length
                                writer.size = position
                                continue
                            }
                            val buffer = writer.array as CharArray
                            buffer[position] = '\\'
                            buffer[position + 1] = marker.toInt().toChar()
                            position += 2
                            writer.size = position
                            continue
                        }
                    }
                    (writer.array as CharArray)[position] = current
                    position++
                }
                writer.ensureCapacity(position, 1)
                (writer.array as CharArray)[position] = '"'
                writer.size = position + 1
                return
            }
        }
        // Reached only when no character was marked; end is the slot just past the copied value.
        array[end] = '"'
        writer.size = end + 1
    }

    /**
     * The single char is stored at the current size, which is then advanced by one.
     */
    open fun writeChar(char: Char) {
        val writer = target as QueryOnSubscribe
        writer.ensureCapacity(writer.size, 1)
        (writer.array as CharArray)[writer.size++] = char

    }

    /**
     * Byte, Short and Int are widened to Long and written as decimal text through write, so all
     * four integer writers produce the same digits for the same number.
     */
    open fun writeByte(value: Byte) {
        (target as QueryOnSubscribe).write(value.toLong().toString())

    }

    open fun writeShort(value: Short) {
        (target as QueryOnSubscribe).write(value.toLong().toString())
    }

    open fun writeInt(value: Int) {
        (target as QueryOnSubscribe).write(value.toLong().toString())

    }

    open fun writeLong(value: Long) {
        (target as QueryOnSubscribe).write(value.toString())

    }

    open fun writeRaw(v: String) {
        (target as QueryOnSubscribe).write(v)
    }


    /**
     * The lock keeps the flag change around recycle from interleaving across threads. When enabled
     * or sync, the message is posted to the Handler with what 1 and the message as obj. Otherwise
     * it is recycled on the caller's thread with enabled true for the duration, so a nested call
     * from inside recycle on that thread posts instead of recycling inline.
     */
    @Synchronized
    open fun recycleOrPost(
        message: Recyclable,
        sync: Boolean,
    ) {
        if (enabled || sync) {
            (target as Handler).obtainMessage(1, message).sendToTarget()
        } else {
            enabled = true
            message.recycle()
            enabled = false
        }
    }

    open fun onStart() {
    }

    open fun onStop() {
    }

    open fun disable() {
        enabled = false
    }

    /**
     * Only type 3 changes the output: "FALL_THROUGH" while enabled, and the target's own text
     * otherwise.
     */
    override fun toString(): String = when (type) {
        3 -> if (enabled) "FALL_THROUGH" else target.toString()
        else -> super.toString()
    }

}
