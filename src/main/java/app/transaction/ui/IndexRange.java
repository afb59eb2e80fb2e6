/*
 * Integer range of start, end and step, passed unchanged to BaseRange.
 */
package app.transaction.ui;

import range.BaseRange;

public final class IndexRange extends BaseRange {
    public IndexRange(int start, int end, int step) {
        super(start, end, step);
    }
}
