package buffer

/**
 * A segment of a buffer.
 *
 * Each segment is a linked node referencing the [prev] and [next] segments.
 *
 * The underlying byte arrays of segments may be shared between segments. When a
 * segment's byte array is shared its byte data may not be changed.
 * The lone exception is that the owner segment is allowed to append to the segment, writing data at
 * `limit` and beyond. There is a single owning segment for each byte array. Positions,
 * limits, [owner] flags, and [prev] and [next] references are not shared.
 */
class Segment {
    /** The next segment in a linked list.  */
    @JvmField
    var next: Segment? = null

    /** The previous segment in a linked list.  */
    @JvmField
    var prev: Segment? = null

    /** Pointer to the next byte to read.  */
    @JvmField
    var pos: Int = 0

    /** Pointer to the first byte to write after [pos].  */
    @JvmField
    var limit: Int = 0

    /** Segment data.  */
    @JvmField
    val data: ByteArray

    /** Counts the copies sharing [data]; null until the first shared copy is made.  */
    @JvmField
    var source: EditUserProfileViewModel?

    /** `true` if this segment owns [data] and may write to it.  */
    @JvmField
    var owner: Boolean

    /** Returns a shallow copy of this segment that shares [data].  */
    fun sharedCopy(): Segment {
        // The tracker is created only on the first shared copy and then reused, so every copy of
        // this data counts against the same tracker.
        val tracker = source ?: PrescriptionDetailContinuation().also { source = it }
        // The count is raised before the copy is returned, so from now on writeTo refuses to
        // compact this segment as a sink.
        PrescriptionDetailContinuation.sharedCountUpdater.incrementAndGet(tracker as PrescriptionDetailContinuation)
        return Segment(data, pos, limit, tracker)
    }

    /**
     * Free room after limit. Example: limit 8000 in an 8192-byte array leaves 192.
     */
    val writableByteCount: Int
        get() = data.size - limit
    val readableByteCount: Int
        get() = limit - pos

    /**
     * i counts from pos, not from the start of data.
     */
    fun byteAt(i: Int) = data[pos + i]

    /** Unlinks this segment and returns the segment that followed it.  */
    fun pop(): Segment? {
        val result = next
        prev?.next = next
        next?.prev = prev
        next = null
        // Both links are cleared so the removed segment keeps no references into the list.
        prev = null
        return result
    }

    /** Appends [segment] after this segment in the linked list.  */
    fun push(segment: Segment) {
        segment.prev = this
        // The new segment's own links are set before its neighbours point at it.
        segment.next = next
        next?.prev = segment
        next = segment
    }

    /**
     * Moves [byteCount] bytes from this segment to [sink].
     */
    fun writeTo(sink: Segment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }
        // Example: pos 100, limit 8100 and byteCount 150 need 8250, which overflows 8192. Dropping
        // the 100 consumed bytes leaves 8150, which fits.
        if (sink.limit + byteCount > 8192) {
            // We can't fit [byteCount] bytes here. Compact the sink first.
            val sinkSource = sink.source
            // Shifting bytes would move data that shared copies still read through their own pos
            // and limit.
            if (sinkSource != null && (sinkSource as PrescriptionDetailContinuation).sharedCount > 0) throw IllegalArgumentException()
            // It does not fit even after the consumed bytes are dropped.
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
            sink.data.copyInto(
                sink.data,
                startIndex = sink.pos,
                endIndex = sink.limit
            )
            // limit must be reduced while pos still holds its old value.
            sink.limit -= sink.pos
            sink.pos = 0
        }
        data.copyInto(
            sink.data,
            destinationOffset = sink.limit,
            startIndex = pos,
            endIndex = pos + byteCount
        )
        sink.limit += byteCount
        pos += byteCount
    }

    constructor() {
        this.data = ByteArray(8192)
        this.owner = true
        this.source = null
    }

    /**
     * Copies never own data, so they cannot append to it.
     */
    constructor(data: ByteArray, pos: Int, limit: Int, source: EditUserProfileViewModel) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.source = source
        this.owner = false
    }
}
