/*
 * Closed long interval with a step fixed at 1. It exposes its bounds boxed and supports emptiness
 * checks, equality, hashing, "start..end" text and iteration through LongProgressionIterator.
 */
package app.ranges;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongRange implements ClosedRange, Iterable, KMappedMarker {

    /**
     * The minimum value of the range.
     */
    public final long start;
    /**
     * The maximum value of the range (inclusive).
     */
    public final long endInclusive;
    public final long step;

    public LongRange(long start, long endInclusive) {
        long remainder;
        this.start = start;
        // This branch lowers endInclusive to the last value reachable from start by the step.
        // Every remainder is taken modulo 1, so each one is 0 and the end stays put; 3..9 remains
        // 3..9.
        if (start < endInclusive) {
            long s = endInclusive % ((long) 1);
            // Java's % keeps the sign of the dividend, so a negative remainder is shifted up by
            // the modulus to land in the range from zero.
            if (s >= 0) {
                remainder = s;
            } else {
                remainder = s + ((long) 1);
            }
            s = start % ((long) 1);
            if (s >= 0) {
                remainder = (remainder - s) % ((long) 1);
                if (remainder >= 0) {
                    endInclusive -= remainder;
                } else {
                    endInclusive -= remainder + ((long) 1);
                }
            } else {
                remainder = (remainder - (s + ((long) 1))) % ((long) 1);
                if (remainder >= 0) {
                    endInclusive -= remainder;
                } else {
                    endInclusive -= remainder + ((long) 1);
                }
            }
        }
        // When start >= endInclusive, the given end is kept as it is, so start > end produces an
        // empty range.
        this.endInclusive = endInclusive;
        this.step = ((long) 1);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Long.valueOf(this.endInclusive);
    }

    @Override
    public final Comparable getStart() {
        return Long.valueOf(this.start);
    }

    public final boolean isEmpty() {
        return this.start > this.endInclusive;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof LongRange) {
            // Any two empty ranges are equal whatever their bounds, so 5..1 equals 9..0.
            if (this.isEmpty() && ((LongRange) other).isEmpty()) {
                equal = true;
            } else {
                LongRange other1 = (LongRange) other;
                if (this.start == other1.start && this.endInclusive == other1.endInclusive) {
                    equal = true;
                } else {
                    equal = false;
                }
            }
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // XOR-ing each bound with its own upper 32 bits folds it to an int as Long.hashCode does;
        // the two results combine as 31*start + end. Every empty range hashes to -1.
        return this.isEmpty() ? -1 : (int) (31 * (this.start ^ (this.start >>> 32)) + (this.endInclusive ^ (this.endInclusive >>> 32)));
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }

    @Override
    public final Iterator iterator() {
        // An empty range yields an iterator whose hasNext is false from the start.
        return new LongProgressionIterator(this.start, this.endInclusive, this.step);
    }
}
