/*
 * Collects items in one nullable ArrayList, and what those items are depends on which methods a
 * caller uses: URL-encoded "key=value" strings, OpenUrlMessage entries kept sorted by meta.order,
 * EncoderEntry and DecoderEntry lookups, or ComponentEncoder handlers run in a batch. Each reading
 * method casts every element to its own expected type, so one registry should hold a single
 * element type. The kind integer picks the starting list in initialItems and the form toString
 * produces. Kinds 3 and 10 start with a null list, and every method except insert and addAll then
 * throws NullPointerException through items!!.
 */
package app.http2

import components.ComponentEncoder
import decoders.DecoderEntry
import encoders.EncoderEntry
import keyvalue.ConsumerFactory
import messages.OpenUrlMessage
import options.BuildOptions
import writers.WriterFactory
import java.net.URLEncoder
import java.util.Locale

public class ComponentRegistry(public var items: ArrayList<Any?>?, val kind: Int) :
    ConsumerFactory {

    /**
     * Kind 9 has no case in toString, so these registries fall back to the default object string.
     */
    public constructor(capacity: Int) : this(ArrayList(capacity), 9)

    public constructor(kind: Int, flag: Byte) : this(initialItems(kind), kind)

    @Override
    public override fun addParameter(key: String?, value: String) {
        // Only the value is URL-encoded, not the key; key "q" with value "a b" gives "q=a+b".
        val s1 = String.format(Locale.US, "%s=%s",
            *arrayOf(key, URLEncoder.encode(value, "UTF-8")))
        this.items!!.add(s1)
    }

    public fun add(c: Any?) {
        this.items!!.add(c)
    }

    public fun insert(component: OpenUrlMessage) {
        if (this.items == null) {
            this.items = ArrayList()
        }
        val listCopy = this.items!!
        var idx = 0
        while (idx < listCopy.size) {
            // Only a strictly greater order moves the new entry in front, so equal orders keep
            // arrival order. With orders [1,3,3], a new 3 is appended at the end and a new 2 lands
            // at index 1.
            if ((listCopy[idx] as OpenUrlMessage).meta.order > component.meta.order) {
                listCopy.add(idx, component)
                return
            }
            idx++
        }
        listCopy.add(component)
    }

    /**
     * Merges entry by entry through insert, so the result stays sorted; the other registry is not
     * changed.
     */
    public fun addAll(other: ComponentRegistry) {
        if (other.items != null) {
            if (this.items == null) {
                this.items = ArrayList(other.items!!.size)
            }
            for (component in other.items!!) {
                this.insert(component as OpenUrlMessage)
            }
        }
    }

    public fun addSpread(obj: Any?) {
        if (obj === null)
            return
        val items: ArrayList<Any?>? = this.items
        // Arrays come before Collection, and Collection before the general Iterable case, so bulk
        // copies are used where possible. An Iterator is used up by this call.
        if (obj is Array<*>) {
            if (obj.isNotEmpty()) {
                items!!.ensureCapacity(items.size + obj.size)
                items += obj.asList()
            }
        } else if (obj is Collection<*>) {
            items!!.addAll(obj)
        } else if (obj is Iterable<*>) {
            val iter = obj.iterator()
            while (iter.hasNext()) {
                items!!.add(iter.next())
            }
        } else if (obj is Iterator<*>) {
            while (obj.hasNext()) {
                items!!.add(obj.next())
            }
        } else {
            throw UnsupportedOperationException(androidx.compose.ui.focus.a_2.r(obj, StringBuilder("Don't know how to spread ")))
        }
    }

    /**
     * The value is turned into text as is, so null gives "name=null"; unlike addParameter, nothing
     * here is URL-encoded.
     */
    public fun addPair(obj: Any?, filePart: String) {
        this.items!!.add(filePart + "=" + obj)
    }

    @Synchronized
    public fun getEncoder(c: Class<*>): T.o? {
        val size = this.items!!.size
        for (i in 0..<size) {
            val d1 = this.items!![i] as EncoderEntry
            // The first registered entry whose type is a supertype of c wins, so the order of
            // registration decides between overlapping entries.
            if (d1.type.isAssignableFrom(c)) {
                return d1.encoder
            }
        }
        return null
    }

    @Synchronized
    public fun getDecoderClasses(c: Class<*>, d: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        // If d already covers c, only d is returned and no entry is searched.
        if (d.isAssignableFrom(c)) {
            result += d
            return result
        }
        for (item in this.items!!) {
            val entry = item as DecoderEntry
            // Collects distinct decodeTo classes, in list order, from entries that accept c and
            // produce a subtype of d; the result is an empty list when none match.
            if (entry.decodeFrom.isAssignableFrom(c) && d.isAssignableFrom(entry.decodeTo) && !result.contains(entry.decodeTo))
                result += entry.decodeTo
        }
        return result
    }

    public fun dispatchAll(options: BuildOptions, payload: Any?, factory: WriterFactory) {
        val handlers = this.items!!
        val size = handlers.size
        for (i in 0..<size) {
            val handler = handlers[i] as ComponentEncoder
            // Each handler gets its own fresh writer from factory.root, opened before encode is
            // called, while all handlers share the same options and payload.
            val writer = factory.createWriter(factory.root)
            writer.open()
            handler.encode(writer, options, payload)
        }
    }

    public companion object Init {
        // Kinds 3 and 10 start without a list, kind 5 with room for 20 entries
        private fun initialItems(kind: Int): ArrayList<Any?>? {
            return when (kind) {
                5 -> ArrayList(20)
                3, 10 -> null
                else -> ArrayList()
            }
        }
    }

    @Override
    public override fun toString(): String {
        return when (this.kind) {
            1 -> this.items!!.toString()
            // Each element is followed by '\n', so ["a","b"] gives "a\nb\n", and a null list gives
            // "".
            10 -> {
                if (this.items == null) {
                    return ""
                }
                val builder = StringBuilder()
                for (item in this.items!!) {
                    builder.append(item.toString())
                    builder.append('\n')
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }
}
