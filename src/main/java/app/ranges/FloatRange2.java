/*
 * Closed float interval that exposes its bounds boxed and supports emptiness checks, equality,
 * hashing and "start..end" text. Any empty range equals any other empty range, and every empty
 * range hashes to -1.
 */
package app.ranges;

public final class FloatRange2 implements ClosedFloatingPointRange {
    public final float start;
    public final float endInclusive;

    public FloatRange2(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    // Written as a negated comparison so that NaN bounds count as empty.
    public final boolean isEmpty() {
        return !(start <= endInclusive);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Float.valueOf(endInclusive);
    }

    @Override
    public final Comparable getStart() {
        return Float.valueOf(start);
    }

    /**
     * Compares the two values by float value. An argument that is not a Number throws
     * ClassCastException.
     */
    public final boolean lessThanOrEqual(Comparable comparable, Comparable comparable1) {
        return ((Number) comparable).floatValue() <= ((Number) comparable1).floatValue();
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof FloatRange2) {
            // Two empty ranges are equal whatever their bounds, so 2..1 equals 5..0.
            if (this.isEmpty() && ((FloatRange2) other).isEmpty()) {
                equal = true;
            } else {
                FloatRange2 other1 = (FloatRange2) other;
                // Primitive == makes 0.0f and -0.0f match here, and a NaN bound never matches.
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
        // -1 for every empty range keeps hashing consistent with equals. Otherwise the result is
        // 31 times the start hash plus the end hash.
        return this.isEmpty() ? -1 : (Float.hashCode(start) * 31) + Float.hashCode(endInclusive);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
