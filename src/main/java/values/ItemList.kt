/*
 * Wraps a nullable, untyped list that callers use as different containers: keyframes, query
 * strings, trims, class registrations, write handlers or sorted markers. The element type each
 * method casts to decides what the list must hold. kind only picks the starting list and the
 * toString format. Most methods assume items is non-null, while insertSorted and addAll create the
 * list when it is null.
 */
package values

import android.graphics.Path
import animation.BaseAnimation
import animation.KeyframeAnimation
import animation.StaticAnimation
import collection.ItemCollection
import content.TrimContent
import app.image.codec.FileEncoderProvider
import events.Event
import handlers.WriteHandler
import keyframe.Keyframe
import output.Writer
import registry.EncoderEntry
import source.ItemSource
import timeline.Marker
import util.PathUtils
import java.net.URLEncoder
import java.util.Locale

class ItemList(
    @JvmField var items: ArrayList<Any?>?,
    @JvmField val kind: Int,
) : ItemSource, ItemCollection {

    // The byte parameter only tells this constructor apart from the capacity one.
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : this(initialItems(kind), kind)

    /**
     * The capacity constructor always sets kind 10.
     */
    constructor(capacity: Int) : this(ArrayList<Any?>(capacity), 10)

    /**
     * The first keyframe decides static versus animated, so an empty list throws
     * IndexOutOfBoundsException.
     */
    override fun createAdapter(): BaseAnimation {
        val list = this.items!!
        return if ((list[0] as Keyframe).isStatic()) StaticAnimation(list, 1) else KeyframeAnimation(list)
    }

    /**
     * True only for exactly one keyframe, and that keyframe must be static.
     */
    override fun isSingle(): Boolean {
        val list = this.items!!
        return list.size == 1 && (list[0] as Keyframe).isStatic()
    }

    override fun getItems(): List<Any?>? = items

    /**
     * Kind 4 prints the list as is. Kind 5 prints each marker followed by a newline, or "" when
     * the list is null. Every other kind uses the default Object text.
     */
    override fun toString(): String {
        val kind = this.kind
        if (kind != 4) {
            if (kind != 5) return super.toString()
            val items = this.items
            return if (items == null) "" else buildString {
                for (obj in items) {
                    append((obj as Marker).toString())
                    append('\n')
                }
            }
        }
        return items!!.toString()
    }

    fun add(value: Any?) {
        items!!.add(value)
    }

    fun addQueryParam(key: String, value: String) {
        // Only the value is URL-encoded, so ("q", "a b") becomes "q=a+b".
        val encoded = URLEncoder.encode(value, "UTF-8")
        val str = String.format(Locale.US, "%s=%s", key, encoded)
        items!!.add(str)
    }

    // Applies the trims from the last entry to the first.
    fun applyPaths(out: Path) {
        val list = this.items!!
        for (i in list.size - 1 downTo 0) {
            // Null or hidden entries are skipped. Start and end are percentages and the offset is
            // in degrees, so 25, 75 and 90 become 0.25, 0.75 and 0.25.
            val event = list[i] as TrimContent?
            val m = PathUtils.matrix
            if (event != null && !event.hidden) {
                val startValue = event.start.floatValue()
                val endValue = event.end.floatValue()
                PathUtils.applyTrim(
                    out,
                    startValue / 100.0f,
                    endValue / 100.0f,
                    event.offset.floatValue() / 360.0f
                )
            }
        }
    }

    /**
     * If clazz2 is a supertype of clazz, clazz2 is returned alone without a scan. Otherwise clazz2
     * is added once per matching entry, so the result can repeat it or be empty.
     */
    fun findMatching(clazz: Class<*>, clazz2: Class<*>): ArrayList<Any?> {
        synchronized(this) {
            val list = ArrayList<Any?>()
            if (clazz2.isAssignableFrom(clazz)) {
                list.add(clazz2)
                return list
            }
            for (element in this.items!!) {
                val entry = element as ConsentsArgs
                if (entry.sourceClass.isAssignableFrom(clazz) && clazz2.isAssignableFrom(entry.targetClass)) {
                    list.add(clazz2)
                }
            }
            return list
        }
    }

    /**
     * Returns the first entry in list order whose class is a supertype of clazz, so registration
     * order decides ties.
     */
    fun findRegistration(clazz: Class<*>): FileEncoderProvider? {
        synchronized(this) {
            val list = this.items!!
            val size = list.size
            for (i in 0 until size) {
                val entry = list[i] as EncoderEntry
                if (entry.dataClass.isAssignableFrom(clazz)) {
                    return entry.encoder
                }
            }
            return null
        }
    }

    fun dispatch(event: Event, obj: Any?, writer: Writer) {
        val list = this.items!!
        val size = list.size
        for (i in 0 until size) {
            val handler = list[i] as WriteHandler
            // Each handler writes into its own freshly begun child of the writer's scope.
            val child = writer.child(writer.scope)
            child.begin()
            handler.write(child, event, obj)
        }
    }

    // Keeps the markers ordered by their position index.
    fun insertSorted(point: Marker) {
        if (this.items == null) this.items = ArrayList<Any?>()
        val size = this.items!!.size
        run {
            for (i in 0 until size) {
                // The comparison is strictly greater, so equal indices keep insertion order. For
                // example, inserting index 3 into [1, 3, 3, 5] places it after both existing 3s.
                if ((this.items!![i] as Marker).position.index > point.position.index) {
                    this.items!!.add(i, point)
                    return
                }
            }
        }
        this.items!!.add(point)
    }

    /**
     * Every marker goes through insertSorted, so the result is sorted even if the source is not.
     * Capacity is preset only when the list was null.
     */
    fun addAll(points: ItemList) {
        if (points.items != null) {
            if (this.items == null) {
                this.items = ArrayList(points.items!!.size)
            }
            for (pointValue in points.items!!) {
                insertSorted(pointValue as Marker)
            }
        }
    }

    fun addPair(first: Any?, second: String) {
        // The second argument is the key, so addPair(5, "page") gives "page=5". Neither part is
        // encoded.
        items!!.add(second + "=" + first)
    }

    /**
     * null adds nothing. Arrays, collections, other iterables and iterators are flattened in that
     * order of checks, and any other type throws.
     */
    fun spread(obj: Any?) {
        if (obj != null) {
            val list = this.items!!
            when {
                obj is Array<*> -> {
                    val array = obj
                    if (array.isNotEmpty()) {
                        list.ensureCapacity(list.size + array.size)
                        for (element in array) {
                            list.add(element)
                        }
                    }
                }
                obj is Collection<*> -> {
                    list.addAll(obj)
                }
                obj is Iterable<*> -> {
                    for (element in obj) {
                        list.add(element)
                    }
                }
                obj is Iterator<*> -> {
                    val iterator = obj
                    while (iterator.hasNext()) {
                        list.add(iterator.next())
                    }
                }
                else -> {
                    throw UnsupportedOperationException("Don't know how to spread " + obj.javaClass.toString())
                }
            }
        }
    }

    companion object {
        /**
         * Kinds 5 and 12 start with no list, and kind 7 starts with capacity 20.
         */
        private fun initialItems(kind: Int): ArrayList<Any?>? {
            return when (kind) {
                5, 12 -> null
                7 -> ArrayList(20)
                else -> ArrayList()
            }
        }
    }
}
