/*
 * Iterates a long progression from start by step and returns last itself as the final element.
 * hasNextValue records whether any value is still due.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {

    public final long last;
    public long next;
    public boolean hasNextValue;
    public final long step;

    public LongProgressionIterator(long start, long end, long step) {
        this.step = step;
        this.last = end;
        boolean hasElements;
        // A positive step needs start <= end; a zero or negative step needs start >= end. So (9,
        // 2, 1) yields nothing.
        if (step > 0L) {
            if (start <= end) {
                hasElements = true;
            } else {
                hasElements = false;
            }
        } else {
            if (start >= end) {
                hasElements = true;
            } else {
                hasElements = false;
            }
        }

        this.hasNextValue = hasElements;
        // When the progression is empty, next is set to end, so the first nextLong call takes the
        // last branch and throws NoSuchElementException.
        this.next = this.hasNextValue ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final long nextLong() {
        long value = this.next;
        // On reaching last the flag is cleared instead of stepping, so last is returned once; 4..6
        // yields 4, 5, 6 and then hasNext is false.
        if (value == this.last) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next += this.step;
        }

        return value;
    }
}
