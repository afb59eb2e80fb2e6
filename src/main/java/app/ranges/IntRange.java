/*
 * Closed int interval built on IntProgression. The inherited first and last bounds drive
 * containment, emptiness, equality, hashing and "first..last" text.
 */
package app.ranges;

public final class IntRange extends IntProgression implements ClosedRange {
    /**
     * Shared empty range: its first, 1, is greater than its last, 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(this.first);
    }

    public final boolean contains(int value) {
        // Checks first <= value <= last and ignores the step, so 5 is in 1..9 for any step.
        return this.first <= value ? value <= this.last : false;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 3..1 equals EMPTY.
            if (this.isEmpty() && ((IntRange) other).isEmpty()) {
                equal = true;
            } else {
                IntRange other1 = (IntRange) other;
                if (this.first == other1.first && this.last == other1.last) {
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
        // Every empty range hashes to -1 to match equals. For example, 2..5 hashes to 2*31+5 = 67.
        return this.isEmpty() ? -1 : (this.first * 31) + this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
