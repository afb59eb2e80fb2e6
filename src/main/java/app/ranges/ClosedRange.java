package app.ranges;

public interface ClosedRange {
    /**
     * The minimum value in the range.
     */
    public Comparable getStart();

    /**
     * The maximum value in the range (inclusive).
     */
    public Comparable getEndInclusive();
}
