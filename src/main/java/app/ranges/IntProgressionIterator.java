/*
 * Iterates an int progression from start by step and returns last itself as the final element.
 * hasNextValue records whether any value is still due.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    public final int last;
    public int next;
    public boolean hasNextValue;
    public final int step;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.last = end;
        boolean hasElements;
        // A positive step needs start <= end; a zero or negative step needs start >= end. So (5,
        // 1, 1) is empty and (5, 1, -1) gives 5, 4, 3, 2, 1.
        if (step > 0) {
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
        // When the progression is empty, next is set to end, so the first nextInt call takes the
        // last branch and throws NoSuchElementException.
        this.next = this.hasNextValue ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // On reaching last the flag is cleared instead of stepping, so last is returned exactly
        // once; 1..3 with step 1 yields 1, 2, 3.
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
