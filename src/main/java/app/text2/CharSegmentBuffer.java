package app.text2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import app.numbers.NumberParser;

/**
 * Collects text either as a view into a shared input array or in a chain of
 * privately owned segments, and turns it into Strings, char arrays and numbers.
 * Results are cached until the content changes.
 */
public final class CharSegmentBuffer {
    /**
     * Returned for empty content so no new zero-length array is made each time.
     */
    public static final char[] EMPTY_CHARS = new char[0];

    /*
    /**********************************************************************
    /* Shared input buffers
    /**********************************************************************
     */

    /**
     * Supplies new buffers, if set.
     */
    public final AuthResultViewModel allocator;

    /*
    /**********************************************************************
    /* Internal buffers
    /**********************************************************************
     */

    public boolean segmented;

    /**
     * List of segments prior to currently active segment.
     */
    public ArrayList segments;

    /**
     * Amount of characters in segments in {@link #segments}
     */
    public int totalSegmentLength;

    /**
     * Currently active segment; not (yet) contained by {@link #segments}
     */
    public char[] buffer;

    /**
     * Number of chars used in buffer; the rest of the array is free space.
     */
    public int bufferCount;

    /**
     * Cached results, cleared whenever the content is replaced; either one lets length() and
     * getChars() answer without rebuilding.
     */
    public String cachedString;
    public char[] cachedChars;

    /**
     * Shared input array the content points into while
     * {@link #sourceOffset} is not negative.
     */
    public char[] sourceChars;

    public int sourceLength;
    /**
     * A value of -1 means the content lives in owned buffers, not in sourceChars.
     */
    public int sourceOffset;


    public CharSegmentBuffer(AuthResultViewModel allocator) {
        this.allocator = allocator;
    }

    /*
    /**********************************************************************
    /* Basic accessors
    /**********************************************************************
     */

    public int length() {
        // A shared view takes precedence over the caches, and the caches take precedence over the
        // segment count.
        if (sourceOffset >= 0) {
            return sourceLength;
        }
        if (cachedChars != null) {
            return cachedChars.length;
        }
        if (cachedString != null) {
            return cachedString.length();
        }
        return totalSegmentLength + bufferCount;
    }

    public char[] getChars() {
        if (sourceOffset >= 0) {
            // Returns the whole shared array, not a copy of the range; the caller must apply
            // sourceOffset and sourceLength.
            return sourceChars;
        }
        if (cachedChars != null) {
            return cachedChars;
        }
        if (cachedString != null) {
            return cachedChars = cachedString.toCharArray();
        }
        if (!segmented) {
            // Returns the whole working buffer; only the first bufferCount chars are content.
            return (buffer == null) ? EMPTY_CHARS : buffer;
        }
        return buildChars();
    }

    public void setSource(char[] ch, int start, int len) {
        // Caches are cleared first so that no result from the earlier content is returned.
        cachedString = null;
        cachedChars = null;
        sourceChars = ch;
        sourceOffset = start;
        sourceLength = len;
        // Owned segments are dropped; the shared range is now the whole content.
        if (segmented) {
            reset();
        }
    }

    /*
    /**********************************************************************
    /* Content buffer handling
    /**********************************************************************
     */

    /**
     * Drops shared and cached content and returns the current buffer,
     * allocating one if there is none yet.
     */
    public char[] resetAndGetBuffer() {
        // A negative offset switches from the shared view to owned buffers.
        sourceOffset = -1;
        bufferCount = 0;
        sourceLength = 0;
        sourceChars = null;
        cachedString = null;
        cachedChars = null;
        if (segmented) {
            reset();
        }
        if (buffer == null) {
            return (buffer = allocateBuffer(0));
        }
        return buffer;
    }

    /**
     * Method called to make sure that buffer is not using shared input
     * buffer; if it is, it will copy such contents to private buffer.
     */
    public void unshare(int needed) {
        // Fields are read into locals before being cleared, because the copy below still needs the
        // old range.
        int len = sourceLength;
        sourceLength = 0;
        char[] ch = sourceChars;
        sourceChars = null;
        int start = sourceOffset;
        sourceOffset = -1;

        // Room for the shared chars plus the requested extra; for example, 10 shared chars with
        // needed 1 gives 11.
        int total = len + needed;
        if (buffer == null || total > buffer.length) {
            buffer = allocateBuffer(total);
        }
        if (len > 0) { // only necessary to copy if nonzero count
            System.arraycopy(ch, start, buffer, 0, len);
        }
        // Earlier segments no longer count towards the length
        totalSegmentLength = 0;
        bufferCount = len;
    }

    /**
     * Get access to the temporary buffer the caller
     * should write String contents into. If the current
     * buffer is too small, a new one will need to be allocated.
     */
    public char[] ensureCapacity() {
        // Shared content is first copied into an owned buffer with room for at least one more
        // char.
        if (sourceOffset >= 0) {
            unshare(1);
        } else {
            // Otherwise, see if we need a bigger buffer.
            if (buffer == null) {
                buffer = allocateBuffer(0);
            } else if (bufferCount >= buffer.length) { // no space? Need to expand
                // The full buffer becomes a segment and a larger one is started; writing resumes
                // at bufferCount 0.
                flushSegment();
            }
        }
        return buffer;
    }

    public char[] newSegment() {
        if (segments == null) {
            segments = new ArrayList();
        }

        segmented = true;
        // Let's grow segments by 50% minimum
        segments.add(buffer);
        int oldLen = buffer.length;
        totalSegmentLength += oldLen;
        bufferCount = 0;
        // Grows by half and is kept between 500 and 65536: 200 gives 500, 1000 gives 1500, 50000
        // gives 65536.
        int newLen = oldLen + (oldLen >> 1);
        if (newLen < 500) {
            newLen = 500;
        } else if (newLen > 65536) {
            newLen = 65536;
        }
        return (buffer = new char[newLen]);
    }

    /**
     * Moves the current buffer to the segment list and starts a new, larger one.
     */
    public void flushSegment() { // Length check needs to be done outside
        if (segments == null) {
            segments = new ArrayList();
        }
        final char[] tmpBuf = buffer;
        segmented = true;
        segments.add(tmpBuf);
        // The whole array length is added, so the buffer must be full before it is stored; any
        // unused tail would be counted as content.
        totalSegmentLength += tmpBuf.length;
        bufferCount = 0;
        int len = tmpBuf.length;
        // Same growth rule as newSegment.
        len += (len >> 1);
        if (len < 500) {
            len = 500;
        } else if (len > 65536) {
            len = 65536;
        }
        buffer = new char[len];
    }

    public void reset() {
        segmented = false;
        // segments is non-null whenever segmented is true, and callers here only reset when
        // segmented is set.
        segments.clear();
        totalSegmentLength = 0;
        bufferCount = 0;
    }

    /*
    /**********************************************************************
    /* Output method(s)
    /**********************************************************************
     */

    public String asString() {
        if (cachedString == null) {
            if (cachedChars != null) {
                return (cachedString = new String(cachedChars));
            }
            if (sourceOffset >= 0) { // indicates shared buffer
                if (sourceLength < 1) {
                    return (cachedString = "");
                }
                return (cachedString = new String(sourceChars, sourceOffset, sourceLength));
            }
            // Nope, not shared
            int size = totalSegmentLength + bufferCount;
            if (size == 0) { // empty?
                return (cachedString = "");
            }
            // With no earlier segments, the content is the first bufferCount chars of buffer.
            if (totalSegmentLength == 0) { // one segment, just one buffer
                return (cachedString = new String(buffer, 0, bufferCount));
            }
            // Last, not as simple; need to combine segments first
            StringBuilder sb = new StringBuilder(size);
            if (segments != null) {
                for (int i = 0, len = segments.size(); i < len; ++i) {
                    char[] curr = (char[]) segments.get(i);
                    // Segments are appended whole because each one was full when it was stored.
                    sb.append(curr, 0, curr.length);
                }
            }
            sb.append(buffer, 0, bufferCount);
            cachedString = sb.toString();
        }
        return cachedString;
    }

    @Override
    public String toString() {
        return asString();
    }

    public BigDecimal toBigDecimal() {
        if (cachedChars != null) {
            return NumberParser.parseBigDecimal(cachedChars, 0, cachedChars.length);
        }
        // Parses in place wherever the content is one contiguous range; only the segmented case
        // builds a combined array first.
        if (sourceOffset >= 0 && sourceChars != null) {
            return NumberParser.parseBigDecimal(sourceChars, sourceOffset, sourceLength);
        }
        if (totalSegmentLength == 0 && buffer != null) {
            return NumberParser.parseBigDecimal(buffer, 0, bufferCount);
        }
        char[] ch = buildChars();
        return NumberParser.parseBigDecimal(ch, 0, ch.length);
    }

    /**
     * With neg set, the first char is a sign: it is skipped before parsing and the value is then
     * negated.
     */
    public int parseInteger(boolean neg) {
        if (sourceOffset >= 0 && sourceChars != null) {
            return neg ? -NumberParser.parseInt(sourceChars, sourceOffset + 1, sourceLength - 1)
                    : NumberParser.parseInt(sourceChars, sourceOffset, sourceLength);
        }
        // Owned content is read from buffer alone, so it must fit in a single segment.
        return neg ? -NumberParser.parseInt(buffer, 1, bufferCount - 1)
                : NumberParser.parseInt(buffer, 0, bufferCount);
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    /**
     * Takes a buffer from the allocator (if any), else creates one.
     */
    public char[] allocateBuffer(int minLength) {
        if (allocator != null) {
            return allocator.allocCharBuffer(2, minLength);
        }
        // Without an allocator, buffers are at least 500 chars long.
        return new char[Math.max(minLength, 500)];
    }

    public char[] buildChars() {
        if (cachedChars == null) {
            if (cachedString != null) {
                cachedChars = cachedString.toCharArray();
            } else if (sourceOffset >= 0) {
                if (sourceLength < 1) {
                    cachedChars = EMPTY_CHARS;
                } else if (sourceOffset == 0) {
                    // Gives the same result as copyOfRange starting at 0.
                    cachedChars = Arrays.copyOf(sourceChars, sourceLength);
                } else {
                    cachedChars = Arrays.copyOfRange(sourceChars, sourceOffset, sourceOffset + sourceLength);
                }
            } else {
                // Both caches are null and no shared view is active here, so this is the segment
                // total plus bufferCount.
                int totalChars = length();
                if (totalChars < 1) {
                    cachedChars = EMPTY_CHARS;
                } else {
                    cachedChars = new char[totalChars];
                    int offset = 0;
                    if (segments != null) {
                        for (int i = 0, len = segments.size(); i < len; ++i) {
                            char[] curr = (char[]) segments.get(i);
                            int currLength = curr.length;
                            System.arraycopy(curr, 0, cachedChars, offset, currLength);
                            offset += currLength;
                        }
                    }
                    System.arraycopy(buffer, 0, cachedChars, offset, bufferCount);
                }
            }
        }
        return cachedChars;
    }

}
